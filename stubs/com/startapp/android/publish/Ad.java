// Stand-in for StartApp's Ad, handed to AdDisplayListener.
package com.startapp.android.publish;

public class Ad {
}
