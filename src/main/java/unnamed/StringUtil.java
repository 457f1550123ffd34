/*
 * Static string checks for ID card numbers, passwords, phone numbers, nicknames and character
 * classes. isValidIdCardNo first runs normalizeICNumber, which widens a 15-character number to 18.
 * It then joins the length, check-character, area and birth-date tests with &&, so the substring
 * calls in the later tests only run on 18-character input. Several regex checks go through
 * isMatch, which needs a whole-string match and rejects null or empty input.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtil {

	/**
	 * 私有化构造器
	 */
	private StringUtil() {
		throw new AssertionError("Don't instance! ");
	}

	private static boolean areaCheck(String idCard) {
		String vCity = "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91";
		// The first two characters must appear in the comma-separated list of allowed two-digit
		// prefixes.
		String cityStr = idCard.substring(0, 2);
		return vCity.contains(cityStr);
	}

	private static boolean birthdayCheck(String idCard) {
		String birthday = idCard.substring(6, 14);
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		// Strict parsing rejects impossible dates such as day 30 of month 02 instead of rolling
		// them into the next month.
		df.setLenient(false);

		try {
			df.parse(birthday);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 计算验证码
	 *
	 * @param idCard 身份证号
	 * @return 验证码字符串
	 */
	private static String calcVerificationCode(String idCard) {
		int code = 0;

		// 将前17位加权因子保存在数组里
		int[] idCardWi = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

		// 各余数对应的校验码
		int[] idCardY = new int[]{1, 0, 88, 9, 8, 7, 6, 5, 4, 3, 2};

		// 前17位数字，结果放入一维数组
		int[] idCardArray = new int[18];
		// 以防输如的是18位身份证号码
		if (idCard.length() == 18) {
			idCard = idCard.substring(0, 17);
		}

		if (idCard.length() == 17) {
			String js = idCard.substring(0, 17);
			for (int i = 0; i < 17; i++) {
				String temp = js.substring(i, i + 1);
				try {
					// A non-digit is logged and yields an empty code, which matches no check character.
					idCardArray[i] = Integer.parseInt(temp);
				} catch (NumberFormatException e) {
					e.printStackTrace();
					return "";
				}
			}

			int idCardWiSum = 0; // 用来保存前17位各自乖以加权因子后的总和
			for (int i = 0; i < 17; i++) {
				idCardWiSum += idCardArray[i] * idCardWi[i];
			}

			int idCardMod = idCardWiSum % 11; // 计算出校验码所在数组的位置
			code = idCardMod;
		}

		String result;
		// Remainder 2 maps to X, and any other remainder indexes idCardY. For example, a body of 1
		// followed by sixteen zeros sums to 7, giving "5". Input that was neither 17 nor 18
		// characters leaves code 0 and yields "1".
		if (code == 2) {
			result = "X";
		} else {
			result = String.valueOf(idCardY[code]);
		}
		return result;
	}

	/**
	 * 得到字符串真实长度，如果有一个汉字，就为2
	 *
	 * @param str 要判断的字符串
	 * @return 字符串长度
	 */
	public static int getStringLength(String str) {
		int len = 0;
		for (int i = 0; i < str.length(); i++) {
			// Each character in the common CJK range counts as 2 and any other as 1, so two such
			// characters plus "ab" give 6.
			if (str.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
				len += 2;
			} else {
				len++;
			}
		}
		return len;
	}

	/**
	 * 检测字符串中是否存在emoji表情
	 */
	public static boolean hasEmoji(String source) {
		String regex =
				"[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(source);
		return matcher.find();
	}

	/**
	 * 判断身份证号码长度是否为 15 位或 18 位
	 *
	 * @param str 身份证号码
	 * @return 正确长度则 return true 否则 return false
	 */
	private static boolean idCardNoLengthCheck(String str) {
		int len = str.length();
		return len == 15 || len == 18;
	}

	/**
	 * 判断是否是字母数字或者下滑线
	 */
	public static boolean isAlphanumericUnderline(String id) {
		return isMatch("^[0-9a-zA-Z_]{1,}$", id);
	}

	/**
	 * 判断是否是英文/数字/:
	 */
	public static boolean isEn(CharSequence str) {
		Pattern p = Pattern.compile("[a-z0-9A-Z:]+");
		Matcher m = p.matcher(str);
		// matches needs the whole input, and + needs at least one character, so an empty string
		// gives false.
		return m.matches();
	}

	/**
	 * 正则完整匹配，空字符串不匹配
	 *
	 * @param pattern 正则表达式
	 * @param str     查找的字符串
	 * @return 是否能匹配
	 */
	private static boolean isMatch(String pattern, CharSequence str) {
		return !TextUtils.isEmpty(str) && Pattern.matches(pattern, str);
	}

	/**
	 * 判断是否是数字/:
	 */
	public static boolean isNum(CharSequence str) {
		Pattern p = Pattern.compile("[0-9:]+");
		Matcher m = p.matcher(str);
		return m.matches();
	}

	public static boolean isNumeric(String str) {
		Scanner sc = new Scanner(str);
		// Only the first whitespace-separated token is tested, so "12 ab" counts as numeric while
		// "ab 12" does not.
		return sc.hasNextLong();
	}

	/**
	 * 判断是否为连续数字
	 */
	public static boolean isPasswordContinuationNumber(String password) {
		// Each lookahead demands that the next digit be one higher, or one lower in the second
		// branch, so the whole input must be such a run of at least six digits, e.g. "012345" or
		// "987654".
		return isMatch(
				"(?:(?:0(?=1)|1(?=2)|2(?=3)|3(?=4)|4(?=5)|5(?=6)|6(?=7)|7(?=8)|8(?=9)){5,}|(?:9(?=8)|8(?=7)|7(?=6)|6(?=5)|5(?=4)|4(?=3)|3(?=2)|2(?=1)|1(?=0)){5,})\\d",
				password);
	}

	/**
	 * 判断是否为连续重复的字符
	 */
	public static boolean isPasswordRepetition(String password) {
		// True only when the whole input is one letter or digit repeated six or more times, e.g.
		// "aaaaaa".
		return isMatch("([0-9a-zA-Z])\\1{5,}", password);
	}

	/**
	 * 判断强密码
	 *
	 * @return true 强密码 / false 非强密码
	 */
	public static boolean isStrongPassword(String password) {
		// Requires 8 to 20 characters of any kind with at least one digit and one ASCII letter.
		return isMatch("((?=.*\\d)(?=.*[A-Za-z]).{8,20})", password);
	}

	/**
	 * 判断身份证号码是否有效
	 *
	 * @param idCardNo 身份证号码
	 * @return 有效 return true 否则 return false
	 */
	public static boolean isValidIdCardNo(String idCardNo) {
		if (TextUtils.isEmpty(idCardNo)) {
			return false;
		}
		idCardNo = normalizeICNumber(idCardNo);
		return idCardNoLengthCheck(idCardNo) && verificationCodeCheck(idCardNo) && areaCheck(
				idCardNo) && birthdayCheck(idCardNo);
	}

	/**
	 * 判断电话号码规则
	 */
	public static boolean isValidMobileNumber(String str) {
		return isMatch("^1\\d{10}$", str);
	}

	public static boolean isValidPassword(String str) {
		return isMatch("^[\\w!@#\\$%\\^&*\\(\\)]{6,16}$", str);
	}

	public static boolean isValidUserNickName(String str) {
		return isMatch("^[\\u4E00-\\u9FA5A-Za-z0-9_]+$", str);
	}

	/**
	 * 把15位的身份证号码补位18位
	 *
	 * @param s 身份证号码
	 * @return 返回补位18位的身份证号码
	 */
	private static String normalizeICNumber(String s) {
		if (s.length() == 15) {
			String tempStr;
			tempStr = s.substring(0, 6);
			tempStr = tempStr + "19";
			tempStr = tempStr + s.substring(6, 15);
			// After inserting "19" the string has 17 characters, so the computed check character
			// makes 18. A non-digit yields "", and the later length check then fails.
			tempStr = tempStr + calcVerificationCode(tempStr);
			s = tempStr;
		}
		return s.toUpperCase(Locale.ENGLISH);
	}

	/**
	 * 检查校验码是否有效
	 *
	 * @param idCard 身份证号码
	 * @return 校验码有效则 return true ，否则 return false
	 */
	private static boolean verificationCodeCheck(String idCard) {
		String verifiyCode = idCard.substring(17, 18);
		String calcVerifiyCode = calcVerificationCode(idCard);
		return verifiyCode.equals(calcVerifiyCode);
	}
}
