/*
 * Declares one method that injects dependencies into a TestPerformanceActivity2.
 */
package unnamed;

import com.sysato.virgo.test.TestPerformanceActivity2;

public interface TestPerformanceActivity2Injector {

    void injectTestPerformanceActivity2(TestPerformanceActivity2 activity);

}
