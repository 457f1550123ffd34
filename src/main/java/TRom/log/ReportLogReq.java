/*
 * Holds one log report request as a JCE struct: a base info record, a business name, an error
 * code, an error message and a raw byte payload. Each field is bound to a fixed tag from 0 to 4.
 * writeTo and readFrom must use the same tag for each field, or data read back lands in the wrong
 * field. Every tag is read as not required, and null reference fields are left out when writing.
 */
package TRom.log;

import TRom.RomBaseInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportLogReq extends JceStruct implements Cloneable
{
    /**
     * Static templates passed to the input stream in readFrom. They are created on the first read
     * and then shared by every instance.
     */
    public static RomBaseInfo cache_stRomBaseInfo;

    /**
     * One-byte array built on the first read and passed to the stream as the template for the tag
     * 4 payload.
     */
    public static byte[] cache_vData;

    public RomBaseInfo stRomBaseInfo = null;

    /**
     * Starts as "default" with the no-argument constructor; the full constructor overwrites it,
     * even with null.
     */
    public String sBussName = "default";

    public int iErrCode = 0;

    public String sErrMsg = "";

    public byte[] vData = null;

    public ReportLogReq()
    {
    }

    public ReportLogReq(RomBaseInfo stRomBaseInfo, String sBussName, int iErrCode, String sErrMsg, byte[] vData)
    {
        this.stRomBaseInfo = stRomBaseInfo;
        this.sBussName = sBussName;
        this.iErrCode = iErrCode;
        this.sErrMsg = sErrMsg;
        this.vData = vData;
    }

    public String className()
    {
        // Both name methods return the same string, which uses a TRom prefix rather than this
        // class's TRom.log package.
        return "TRom.ReportLogReq";
    }

    public String fullClassName()
    {
        return "TRom.ReportLogReq";
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = (Object)super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level)
    {
        // Prints each field with its name, in tag order from 0 to 4.
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.display(this.stRomBaseInfo, "stRomBaseInfo");
        __jd.display(this.sBussName, "sBussName");
        __jd.display(this.iErrCode, "iErrCode");
        __jd.display(this.sErrMsg, "sErrMsg");
        __jd.display(this.vData, "vData");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level)
    {
        JceDisplayer __jd = new JceDisplayer(sb, level);
        __jd.displaySimple(this.stRomBaseInfo, true);
        __jd.displaySimple(this.sBussName, true);
        __jd.displaySimple(this.iErrCode, true);
        __jd.displaySimple(this.sErrMsg, true);
        // Only the last field passes false, so no separator follows the payload.
        __jd.displaySimple(this.vData, false);
    }

    @Override
    public boolean equals(Object o)
    {
        // Any object that is not a ReportLogReq, null included, is unequal.
        if (!(o instanceof ReportLogReq)) {
            return false;
        }

        ReportLogReq other = (ReportLogReq) o;
        return JceUtil.equals(this.stRomBaseInfo, other.stRomBaseInfo)
                &&  JceUtil.equals(this.sBussName, other.sBussName)
                &&  JceUtil.equals(this.iErrCode, other.iErrCode)
                &&  JceUtil.equals(this.sErrMsg, other.sErrMsg)
                &&  JceUtil.equals(this.vData, other.vData);
    }

    public int getIErrCode()
    {
        return this.iErrCode;
    }

    public String getSBussName()
    {
        return this.sBussName;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    public RomBaseInfo getStRomBaseInfo()
    {
        return this.stRomBaseInfo;
    }

    public byte[] getVData()
    {
        return this.vData;
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public void readFrom(JceInputStream __js)
    {
        // The templates are built once; every later call reuses them, and each call still replaces
        // all five fields.
        if (cache_stRomBaseInfo == null) {
            cache_stRomBaseInfo = new RomBaseInfo();
        }
        this.stRomBaseInfo = (RomBaseInfo) __js.read(cache_stRomBaseInfo, 0, false);
        this.sBussName = __js.readString(1, false);
        this.iErrCode = __js.read(this.iErrCode, 2, false);
        this.sErrMsg = __js.readString(3, false);
        if (cache_vData == null) {
            cache_vData = new byte[] {0};
        }
        this.vData = __js.read(cache_vData, 4, false);
    }

    public void setIErrCode(int iErrCode)
    {
        this.iErrCode = iErrCode;
    }

    public void setSBussName(String sBussName)
    {
        this.sBussName = sBussName;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo)
    {
        this.stRomBaseInfo = stRomBaseInfo;
    }

    public void setVData(byte[] vData)
    {
        this.vData = vData;
    }

    @Override
    public void writeTo(JceOutputStream __os)
    {
        // Reference fields are written only when non-null, so a null one simply has no tag in the
        // output. iErrCode is a primitive and is always written under tag 2.
        if (this.stRomBaseInfo != null) {
            __os.write(this.stRomBaseInfo, 0);
        }
        if (this.sBussName != null) {
            __os.write(this.sBussName, 1);
        }
        __os.write(this.iErrCode, 2);
        if (this.sErrMsg != null) {
            __os.write(this.sErrMsg, 3);
        }
        if (this.vData != null) {
            __os.write(this.vData, 4);
        }
    }

}
