// Stand-in for the Lebo cast SDK (com.hpplay.sdk.source), which Maven Central does not serve: plain stand-in for a cast
// receiver host; told the results of option calls.
package com.hpplay.sdk.source.api;

public abstract class IRelevantInfoListener {
    public abstract void onSendRelevantInfoResult(int option, String result);

    public abstract void onReverseInfoResult(int option, String result);
}
