// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by Maven Central: a page that sets its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
