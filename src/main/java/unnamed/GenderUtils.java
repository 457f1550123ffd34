/*
 * Converts between PPUserGender and an int code: male is 1 and any other gender 0, while any int
 * except 1 becomes female.
 */
package unnamed;

import com.norveto.ppscale.vo.PPUserGender;

public class GenderUtils {
	public static int getEnumSex(PPUserGender ppUserGender){
		switch (ppUserGender){
			case PPUserGenderMale : return 1;
			default: return 0;
		}
	}
	public static PPUserGender getEnumSexType(int type){
		if(type == 1){
			return PPUserGender.PPUserGenderMale;
		}else {
			return PPUserGender.PPUserGenderFemale;
		}
	}
}
