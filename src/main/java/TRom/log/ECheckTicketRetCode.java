/*
 * Defines the seven ticket-check result codes as singleton instances that pair an int value with a
 * name. Each instance registers itself into __values at its index as class initialization runs.
 * The two convert methods scan that array to map an int code or a name back to its instance,
 * returning null when nothing matches.
 */
package TRom.log;

import java.io.Serializable;

/** 
 * check ticket 返回错误码
 */
public final class ECheckTicketRetCode implements Serializable
{
    /**
     * return 成功
     */
    public static final int _E_TICKET_SUCC = 0;

    /**
     * return ticket为空
     */
    public static final int _E_TICKET_EMPTY = -1;

    /**
     * return ticket解密失败
     */
    public static final int _E_TICKET_DECRYPT_ERR = -2;

    /**
     * return ticket格式错误
     */
    public static final int _E_TICKET_FORMAT_ERR = -3;

    /**
     * return ticket guid不符
     */
    public static final int _E_TICKET_GUID_ERR = -4;

    /**
     * return ticket过期
     */
    public static final int _E_TICKET_EXPIRE = -5;

    /**
     * return 超过频控
     */
    public static final int _E_TICKET_FREQ_LIMITED = -6;

    // must be initialized before the instances below register themselves
    private static ECheckTicketRetCode[] __values = new ECheckTicketRetCode[7];

    /**
     * The first argument is the slot in __values and the second the wire value, so E_TICKET_EXPIRE
     * sits in slot 5 with value -5; slots must stay within 0 to 6.
     */
    public static final ECheckTicketRetCode E_TICKET_SUCC = new ECheckTicketRetCode(0, _E_TICKET_SUCC, "E_TICKET_SUCC");
    public static final ECheckTicketRetCode E_TICKET_EMPTY = new ECheckTicketRetCode(1, _E_TICKET_EMPTY, "E_TICKET_EMPTY");
    public static final ECheckTicketRetCode E_TICKET_DECRYPT_ERR = new ECheckTicketRetCode(2, _E_TICKET_DECRYPT_ERR, "E_TICKET_DECRYPT_ERR");
    public static final ECheckTicketRetCode E_TICKET_FORMAT_ERR = new ECheckTicketRetCode(3, _E_TICKET_FORMAT_ERR, "E_TICKET_FORMAT_ERR");
    public static final ECheckTicketRetCode E_TICKET_GUID_ERR = new ECheckTicketRetCode(4, _E_TICKET_GUID_ERR, "E_TICKET_GUID_ERR");
    public static final ECheckTicketRetCode E_TICKET_EXPIRE = new ECheckTicketRetCode(5, _E_TICKET_EXPIRE, "E_TICKET_EXPIRE");
    public static final ECheckTicketRetCode E_TICKET_FREQ_LIMITED = new ECheckTicketRetCode(6, _E_TICKET_FREQ_LIMITED, "E_TICKET_FREQ_LIMITED");

    public String toString()
    {
        return __T;
    }

    public static ECheckTicketRetCode convert(int value)
    {
        // Linear scan of all seven slots: convert(-5) stops at i=5, while convert(1) matches
        // nothing and returns null.
        for(int i = 0; i < __values.length; i ++)
        {
            if(__values[i].value() == value)
            {
                return __values[i];
            }
        }
        return null;
    }

    public static ECheckTicketRetCode convert(String T)
    {
        for(int i = 0; i < __values.length; i ++)
        {
            // Exact, case-sensitive match on the name, such as "E_TICKET_GUID_ERR"; a null
            // argument matches nothing and returns null.
            if(__values[i].toString().equals(T))
            {
                return __values[i];
            }
        }
        return null;
    }

    public int value()
    {
        return __value;
    }

    private ECheckTicketRetCode(int index, int value, String T)
    {
        __T = T;
        __value = value;
        __values[index] = this;
    }

    private String __T = new String();
    private int __value;
}
