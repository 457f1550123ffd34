/*
 * Holds an activity score and two info strings; toString prints the score but shows only whether
 * each string is non-empty.
 */
package unnamed;

import android.text.TextUtils;

public class UserStateResult
{
    public float activityScore;

    public String protoInfo;
    
    public String gameInfo;


    @Override
    public String toString()
    {
        return "UserStateResult{" +
               "activityScore=" + activityScore +
               ",protoInfo=" + !TextUtils.isEmpty(protoInfo) +
               ",gameInfo=" + !TextUtils.isEmpty(gameInfo) +
               "}";
    }

}
