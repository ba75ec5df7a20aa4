/*
 * Collects static helpers used across the app: hex encoding and decoding, decompressing a gzip
 * payload given as hex text, hex-formatting a string's UTF-16 bytes, building request URLs from
 * the annotations on an HttpParams class plus the static addresses in HttpImpl, reading private
 * fields of an endpoint's device model by reflection, and trimming a UTF-8 length to a character
 * boundary. unGzip depends on hexToBytes and toByte, whose lookup only knows upper-case digits, so
 * it upper-cases its input first. isNewIRDisableView passes the model id read by getInterModelId
 * to getEpFunctions, which lists the set bit positions of that hex id. Several helpers catch every
 * exception and return a fallback value instead.
 */
package com.calvato.zigbulter.common.utils;

import com.calvato.zigbulter.common.func.http.HttpParams;
import com.calvato.zigbulter.common.func.http.annotation.CGI;
import com.calvato.zigbulter.common.func.http.annotation.CloudReq;
import com.calvato.zigbulter.common.func.impl.HttpImpl;
import com.calvato.zigbulter.common.func.model.AbstractModel;
import com.calvato.zigbulter.common.func.model.EndPointData;
import com.calvato.zigbulter.common.func.model.ZBNode;
import com.calvato.zigbulter.common.log.Log;
import com.calvato.zigbulter.common.log.LogFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteOrder;
import java.util.zip.GZIPInputStream;

/**
 * 工具类
 */
public class Tools
{
    /**
     * Shared logger, obtained once when the class loads.
     */
    public static Log log = LogFactory.getLog();
    /**
     * judge a string whether it is null or empty
     * 
     * @param data
     *            the string param data
     * @return true if data is null or empty
     */
    public static boolean IsEmptyOrNull(String data)
    {
        if (data == null || data.equals(""))
            return true;
        else
            return false;
    }

    // 解压缩gizp压缩
    public static String unGzip(String src)
    {
        String result = null;
        GZIPInputStream gunzip = null;
        try
        {
            // toByte only recognises the digits 0-9 and A-F, so lower-case input must be
            // upper-cased before decoding.
            src = src.toUpperCase();
            byte[] bb = hexToBytes(src);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ByteArrayInputStream in = new ByteArrayInputStream(bb);
            // The constructor reads the gzip header, so input that is not gzip fails here and ends
            // in the null result below.
            gunzip = new GZIPInputStream(in);
            byte[] buffer = new byte[256];
            int n;
            // read returns -1 at end of stream; until then each chunk of up to 256 decompressed
            // bytes is appended.
            while ((n = gunzip.read(buffer)) >= 0)
            {
                out.write(buffer, 0, n);
            }
            result = out.toString("UTF-8");
        }
        catch (Exception e)
        {
            // Any failure, including a null src, bad hex or a corrupt stream, yields null rather
            // than an exception.
            result = null;
        }
        finally
        {
            if (gunzip != null)
            {
                try
                {
                    gunzip.close();
                }
                catch (IOException e)
                {
                }
            }
        }
        return result;
    }

    // expects upper-case hex digits
    public static byte[] hexToBytes(String str)
    {
        // Two characters make one byte; an odd trailing character is ignored.
        byte[] b = new byte[str.length() / 2];
        char[] c = str.toCharArray();
        for (int i = 0; i < b.length; i++)
        {
            int pos = i * 2;
            // The first digit goes to the upper nibble: "3F" gives 3 << 4 | 15 = 0x3F.
            b[i] = (byte) (toByte(c[pos]) << 4 | toByte(c[pos + 1]));
        }
        return b;
    }

    public static byte toByte(char c)
    {
        // A character's position in the table is its value, and indexOf gives -1 for any character
        // outside it, including lower-case letters.
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        return b;
    }

    private final static char[] DIGITS =
    { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static char[] encodeHex(byte[] data)
    {

        final int l = data.length;

        // Output is twice the input length, two lower-case digits per byte.
        final char[] out = new char[l << 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++)
        {
            // Masking then shifting unsigned keeps negative bytes in the 0-15 index range: 0xA7
            // gives 'a' then '7'.
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }

        return out;
    }

    public static String bytesToHex(byte[] bytes)
    {
        return new String(encodeHex(bytes));
    }

    /**
     * Hex form of the string's UTF-16 bytes, without the byte order mark;
     * byte pairs are swapped on little-endian hosts.
     * 
     * @param str
     * @return upper-case hex string
     */
    public static String GetZ602BMessageFormat(String str)
    {
        // Fallback if encoding throws; cutting its four characters below leaves an empty string.
        String ret = "fffe";
        try
        {
            // Java's "Unicode" charset is UTF-16 big-endian with a leading FE FF byte order mark.
            byte[] b = str.getBytes("Unicode");
            // Swapping each byte pair makes the data little-endian: "A" becomes FF FE 41 00,
            // giving "4100", while a big-endian host gives "0041".
            if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN)
            {
                for (int i = 0; i < b.length; i += 2)
                {
                    byte x = b[i];
                    b[i] = b[i + 1];
                    b[i + 1] = x;
                }
                ret = new String(encodeHex(b));
            }
            else
            {
                ret = new String(encodeHex(b));
            }
        }
        catch (Exception e)
        {
        }
        // Drops the four hex digits of the byte order mark and upper-cases the rest.
        return ret.substring(4).toUpperCase();
    }

    public static String generalUrlFromParams(HttpParams httpParams)
    {
        String url = "";
        // Without the annotation the URL is the CGI address plus the request path; with it, the
        // proxy or cloud address is used.
        CloudReq reqAnnotation = httpParams.getClass().getAnnotation(CloudReq.class);
        if (reqAnnotation == null)
        {
            url = HttpImpl.CGIAddress + httpParams.getRequestUrl();
        }
        else
        {
            String mid = reqAnnotation.value().getName();
            if (httpParams.isProxyAddr())
            {
                // An empty name omits its path segment, so no empty segment appears between
                // zigBeeDevice/ and the request path.
                if (mid.length() > 0)
                {
                    url = "http://" + HttpImpl.PROXYAddress.ip + ":"
                            + HttpImpl.PROXYAddress.port + "/" + "zigBeeDevice/" + mid + "/"
                            + httpParams.getRequestUrl();
                }
                else
                {
                    url = "http://" + HttpImpl.PROXYAddress.ip + ":"
                            + HttpImpl.PROXYAddress.port + "/" + "zigBeeDevice/"
                            + httpParams.getRequestUrl();
                }
            }
            else
            {
                // The cloud form is CLOUDAddress, the annotation's name, a slash, then the request
                // path.
                url = HttpImpl.CLOUDAddress + mid + "/" + httpParams.getRequestUrl();
            }
        }

        return url;
    }

    /**
     * Shares the proxy branch of generalUrlFromParams, but returns an empty string when the class
     * has no CloudReq annotation, and its cloud branch takes the path from the CGI annotation
     * instead of getRequestUrl.
     */
    public static String generalUrlFromParamsForPost(HttpParams httpParams)
    {
        String url = "";
        CloudReq cloudReq = httpParams.getClass().getAnnotation(CloudReq.class);
        // cgi is used only on the cloud branch, so any class reaching that branch must carry a CGI
        // annotation or the call throws.
        CGI cgi = httpParams.getClass().getAnnotation(CGI.class);
        if (cloudReq != null)
        {
            String mid = cloudReq.value().getName();
            if (httpParams.isProxyAddr())
            {
                if (mid.length() > 0)
                {
                    url = "http://" + HttpImpl.PROXYAddress.ip + ":"
                            + HttpImpl.PROXYAddress.port + "/" + "zigBeeDevice/" + mid + "/"
                            + httpParams.getRequestUrl();
                }
                else
                {
                    url = "http://" + HttpImpl.PROXYAddress.ip + ":"
                            + HttpImpl.PROXYAddress.port + "/" + "zigBeeDevice/"
                            + httpParams.getRequestUrl();
                }
            }
            else
            {
                url = HttpImpl.CLOUDAddress + mid + "/" + cgi.value();
            }
        }
        return url;
    }

    public static String getSourceUrl(String url)
    {
        String sourceUrl = "";
        int index = url.indexOf("callback=");
        if (index > 0)
        {
            // Also drops the one character before "callback=": "a.cgi?callback=f" gives "a.cgi"; a
            // match at index 0 or no match returns url unchanged.
            sourceUrl = url.substring(0, index - 1);
        }
        else
        {
            sourceUrl = url;
        }
        return sourceUrl;
    }

    public static String getIEEE(EndPointData ep)
    {
        String ieee = "";
        try
        {
            AbstractModel endpointModle = ep.getDevparam();
            // getDeclaredField looks only at the model's own class, not its superclasses; a
            // missing field, null node or wrong type leaves the empty string.
            Field nodemodel = endpointModle.getClass().getDeclaredField("node");
            nodemodel.setAccessible(true);
            Object node = nodemodel.get(endpointModle);
            ZBNode zbNode = (ZBNode) node;
            ieee = zbNode.getIEEE();
        }
        catch (Exception e)
        {
        }
        return ieee;
    }

    public static String getEP(EndPointData ep)
    {
        String epStr = "";
        try
        {
            AbstractModel endpointModle = ep.getDevparam();
            Field epField = endpointModle.getClass().getDeclaredField("ep");
            epField.setAccessible(true);
            Object epObject = epField.get(endpointModle);
            // The field must hold a String; otherwise the cast fails and "" is returned.
            epStr = (String) epObject;
        }
        catch (Exception e)
        {
        }
        return epStr;
    }

    /**
     * 返回去掉过多的字节后的byte长度值
     * 
     * @param byteArray
     *            a UTF-8 byte array
     * @param length
     *            max allowed length
     */
    public static int cutByteByU8(byte[] byteArray, int length) throws IOException
    {
        // a count of trailing bytes with the high bit set
        int discardCount = 0;

        // if the high bit is set, check for multi-byte character
        for (int i = length - 1; i >= 0; i--)
        {
            // stop at the first byte without the high bit set
            if (byteArray[i] >= 0)
                break;

            // Counts bytes back from length - 1 that have the high bit set, i.e. parts of a
            // multi-byte character; an ASCII byte ends the scan, and a length of 0 returns 0.
            ++discardCount;
            // a lead byte gives the full length of the last character
            if ((byteArray[i] & 0xC0) == 0xC0)
            {
                // The lead byte's pattern gives the character's byte count: 110xxxxx is 2,
                // 1110xxxx is 3, anything else 4.
                int need = (byteArray[i] & 0xE0) == 0xC0 ? 2 : (byteArray[i] & 0xF0) == 0xE0 ? 3 : 4;
                // Fewer bytes than needed means the last character is cut, so they are all
                // dropped: for 'a','b',E4,B8 with length 4 the scan meets E4 after two bytes,
                // needs 3 and returns 2; with E4 B8 AD complete and length 5 it returns 5.
                return discardCount < need ? length - discardCount : length;
            }
        }

        // Without a lead byte, the run of high-bit bytes is trimmed to a multiple of 3. length
        // must not exceed the array size.
        return (length - discardCount % 3);
    }

    private static String getInterModelId(EndPointData ep)
    {
        // Stays null if the read fails or the field is null; an id longer than 16 characters
        // becomes "", which isNewIRDisableView then treats as having no function bits.
        String imid = null;
        try
        {
            AbstractModel endpointModle = ep.getDevparam();
            Field imidField = endpointModle.getClass().getDeclaredField("ep_model_id");
            imidField.setAccessible(true);
            Object imidobj = imidField.get(endpointModle);
            imid = (String) imidobj;
            if (imid != null)
            {
                if (imid.length() > 16)
                {
                    imid = "";
                }
            }
        }
        catch (Exception e)
        {
            // Failures are printed, not rethrown; imid keeps whatever was assigned, null if the
            // lookup or cast failed.
            e.printStackTrace();
        }
        return imid;
    }

    private static int[] getEpFunctions(String strex)
    {
        String str = "";
        String bstrex = strex.toUpperCase();
        int count = 0;
        // Each hex digit expands to four bits, most significant first, and count adds that digit's
        // set bits so ret is sized exactly; characters outside 0-9 and A-F add nothing and shift
        // later positions.
        for (int z = 0; z < bstrex.length(); z++)
        {
            char ch = bstrex.charAt(z);
            switch (ch)
            {
            case '0':
                str += "0000";
                break;
            case '1':
                str += "0001";
                count++;
                break;
            case '2':
                str += "0010";
                count++;
                break;
            case '3':
                str += "0011";
                count = count + 2;
                break;

            case '4':
                str += "0100";
                count++;
                break;
            case '5':
                str += "0101";
                count = count + 2;
                break;
            case '6':
                str += "0110";
                count = count + 2;
                break;
            case '7':
                str += "0111";
                count = count + 3;
                break;
            case '8':
                str += "1000";
                count++;
                break;
            case '9':
                str += "1001";
                count = count + 2;
                break;
            case 'A':
                str += "1010";
                count = count + 2;
                break;
            case 'B':
                str += "1011";
                count = count + 3;
                break;
            case 'C':
                str += "1100";
                count = count + 2;
                break;
            case 'D':
                str += "1101";
                count = count + 3;
                break;
            case 'E':
                str += "1110";
                count = count + 3;
                break;
            case 'F':
                str += "1111";
                count = count + 4;
                break;
            }
        }
        // Positions count from the leftmost bit of the first digit: "40" expands to 01000000 and
        // yields [1].
        int[] ret = new int[count];
        int j = 0;
        for (int i = 0; i < str.length(); i++)
        {
            if (str.charAt(i) == '1')
            {
                ret[j] = i;
                j++;
            }
        }
        return ret;
    }

    public static boolean isNewIRDisableView(EndPointData ep)
    { // true when function bit 41 is set
        // A null id gives false, and an empty id gives no positions and so also false.
        String imid = getInterModelId(ep);
        if (imid != null)
        {
            // Bit 41 is the second bit of the eleventh hex digit, so the id matches when that
            // digit is 4-7 or C-F.
            int[] farr = getEpFunctions(imid);
            for (int f : farr)
            {
                if (f == 41)
                {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

}
