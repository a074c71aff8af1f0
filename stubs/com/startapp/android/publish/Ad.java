/*
 * Stand-in for the StartApp ad SDK, which no registry here serves. No ad network is reached.
 */
package com.startapp.android.publish;

/** An ad request, handed to the AdEventListener that asked for it. */
public class Ad {
}
