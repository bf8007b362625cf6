// Stand-in for Facebook Audience Network: a load error; only "no fill" happens here.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();
}
