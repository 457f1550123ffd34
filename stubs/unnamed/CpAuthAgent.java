// Stand-in for the Tencent TVS SDK's third-party (CP) account authorisation (com.tencent.ai.tvs tskm), which Maven
// Central does not serve: plain stand-in for a music service that can't be had. An agent links the user's account of
// one content provider to a device; the screens that host its pages pass their resume and destroy on to it.
package unnamed;

public abstract class CpAuthAgent {

    public void onResume() {
    }

    public void onDestory() {
    }
}
