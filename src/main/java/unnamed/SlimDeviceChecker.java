/*
 * Lazily created singleton that tracks one integer device state. The state is read from the
 * logged-in account's loginSlim flag when the instance is created, and changed later through
 * updateSlim. The query methods each compare that state against fixed values. updateSlim(true)
 * also saves the flag to the account and notifies Flutter.
 */
package unnamed;

import com.sysato.taurus_base.base.data.LoginManager;
import com.sysato.taurus_base.base.data.LoginResult;

//体脂仪设备监测
public class SlimDeviceChecker {

    private static SlimDeviceChecker instance;

    public static synchronized SlimDeviceChecker getInstance(){
        if(instance == null){
            instance = new SlimDeviceChecker();
        }
        return instance;
    }

    private int state = 0; //0 无智能设备；2 绑定了体脂仪

    private SlimDeviceChecker(){
        init();
    }

    private void init(){
        LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
        // The account is read only once, at construction, so a login after the first getInstance
        // call is reflected only through updateSlim.
        if(loginResult == null){
            state = 0;
        }else if(loginResult.loginSlim){
            state = 2;
            return ;
        }
    }

    public boolean hasDevice(){
        return state != 0;
    }
    public boolean hasSlim(){
        return state == 2;
    }

    public boolean isNoDevice(){
        return state == 0;
    }

    public boolean isOnlyPower(){
        return state == 1;
    }

    public void updateSlim(boolean used){
        if(used){
            state = 2;
            LoginResult loginResult = LoginManager.getInstance().getAccountInfo();
            if(loginResult != null){
                loginResult.loginSlim = true;
                LoginManager.getInstance().saveAccountInfo(loginResult);
            }
            FlutterNotifier.notifyFlutter();
        }else{
            // Passing false resets only the in-memory state; the saved account flag is left as it
            // was.
            state = 0;
        }
    }
}
