// Stand-in for the Facebook Audience Network ad type; no registry serves the 4.x SDK.
package com.facebook.ads;

public interface Ad {
}
