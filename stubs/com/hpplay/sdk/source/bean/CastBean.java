// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which Maven Central does not serve: plain stand-in for a cast
// receiver host; the media a player event is about.
package com.hpplay.sdk.source.bean;

public class CastBean {
    public String url;
    public String dramaID;
}
