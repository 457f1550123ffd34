/*
 * Holds one ticket string as a JCE struct, written to and read from tag 0; className and
 * fullClassName both report the same struct name.
 */
package TRom.log;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetTicketRsp extends JceStruct implements Cloneable
{
    public String sTicket;

    public GetTicketRsp()
    {
        sTicket = "";
    }

    public String className()
    {
        return "TRom.GetTicketRsp";
    }

    public String fullClassName()
    {
        return "TRom.GetTicketRsp";
    }

    public void writeTo(JceOutputStream _os)
    {
        // A null sTicket writes nothing, leaving tag 0 absent; readFrom reads that tag as
        // optional, the false argument marking it not required.
        if(null != sTicket)
        {
            _os.write(sTicket, 0);
        }
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sTicket, "sTicket");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sTicket, false);
    }

    public boolean equals(Object _o)
    {
        if(!(_o instanceof GetTicketRsp))
        {
            return false;
        }
        // Null or any object of another type returns false above.
        GetTicketRsp _t = (GetTicketRsp)_o;

        // Equality rests only on sTicket, compared through JceUtil.equals.
        return        JceUtil.equals(sTicket, _t.sTicket);

    }
    public Object clone()
    {
        Object o = null;
        try
        {
            // Object.clone gives a shallow copy that shares the sTicket reference; the empty catch
            // leaves o null if cloning were refused.
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
        }
        return o;
    }

    public int hashCode()
    {
        try
        {
            // Every call prints a stack trace and returns 0, so all instances share one hash code.
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream _is)
    {
        sTicket = _is.readString(0, false);
    }

    public String getSTicket()
    {
        return sTicket;
    }
    public void setSTicket(String sTicket_)
    {
        sTicket = sTicket_;
    }

    public GetTicketRsp(String sTicket_)
    {
        sTicket = sTicket_;
    }
}
