/*
 * Pulls one attribute value out of a distinguished name by walking its RFC 2253 text from a given
 * start offset. findValue reads each attribute type up to its '=' and hands the value to hexValue
 * for the '#' form or to stringValue otherwise. Both helpers move the shared pos past the value
 * and its separator, so the loop's next pass starts at the next type. Because pos is kept between
 * calls, a second findValue on the same parser continues after the previous match instead of
 * starting over.
 */
package net.ralmero;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.security.auth.x500.X500Principal;

/**
 * Reads attribute values out of an RFC 2253 distinguished name.
 */
public final class DistinguishedNameParser {
    private final String dn;
    /**
     * Cursor into dn shared by all three methods; it only ever moves forward.
     */
    private int pos;

    public DistinguishedNameParser(X500Principal principal, int start) {
        this.dn = principal.getName(X500Principal.RFC2253);
        this.pos = start;
    }

    /**
     * Returns the first value of the attribute type {@code attributeType} (case-insensitive), or
     * null when the name has none.
     */
    public String findValue(String attributeType) {
        int length = dn.length();
        while (pos < length) {
            int equals = dn.indexOf('=', pos);
            if (equals < 0) {
                return null;
            }
            String type = dn.substring(pos, equals).trim();
            pos = equals + 1;
            // The value is consumed even when the type does not match, so that pos lands on the
            // next attribute rather than inside this value.
            String value = dn.startsWith("#", pos) ? hexValue() : stringValue();
            if (type.equalsIgnoreCase(attributeType)) {
                return value;
            }
        }
        return null;
    }

    private String stringValue() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A leading quote starts quoted mode, where ',', '+' and ';' are kept as part of the value
        // until the closing quote.
        boolean quoted = pos < dn.length() && dn.charAt(pos) == '"';
        if (quoted) {
            pos++;
        }
        while (pos < dn.length()) {
            char c = dn.charAt(pos++);
            if (quoted && c == '"') {
                quoted = false;
            } else if (!quoted && (c == ',' || c == '+' || c == ';')) {
                break;
            } else if (c == '\\' && pos < dn.length()) {
                char next = dn.charAt(pos);
                // A backslash followed by two hex digits is one raw byte: "\2C" writes byte 0x2C,
                // a comma, which then does not end the value. Any other escaped character is
                // copied as itself.
                if (pos + 1 < dn.length() && Character.digit(next, 16) >= 0
                        && Character.digit(dn.charAt(pos + 1), 16) >= 0) {
                    bytes.write(Integer.parseInt(dn.substring(pos, pos + 2), 16));
                    pos += 2;
                } else {
                    bytes.writeBytes(String.valueOf(next).getBytes(StandardCharsets.UTF_8));
                    pos++;
                }
            } else {
                bytes.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
            }
        }
        // Bytes are collected instead of chars so that a multi-byte UTF-8 character written as
        // several \XX escapes joins back into one character.
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /** A '#' value is the hex of a DER-encoded string: tag, length, then the characters. */
    private String hexValue() {
        // Skips the '#', takes the run of hex digits, then steps over the separator that follows
        // it.
        int start = ++pos;
        while (pos < dn.length() && Character.digit(dn.charAt(pos), 16) >= 0) {
            pos++;
        }
        String hex = dn.substring(start, pos);
        if (pos < dn.length()) {
            pos++;
        }
        byte[] der = new byte[hex.length() / 2];
        for (int i = 0; i < der.length; i++) {
            der[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // With fewer than two bytes there is no tag and length, so the value is empty.
        if (der.length < 2) {
            return "";
        }
        int offset = 2;
        int contentLength = der[1] & 0xff;
        // The second byte is the short-form length. Above 0x80, its low seven bits count the
        // length bytes that follow: 0x82 then 0x01 0x00 gives 256 content bytes, starting at
        // offset 4.
        if (contentLength > 0x80) {
            int lengthBytes = contentLength & 0x7f;
            contentLength = 0;
            for (int i = 0; i < lengthBytes; i++) {
                contentLength = (contentLength << 8) | (der[offset++] & 0xff);
            }
        }
        // The count is clipped to the bytes actually present after the header.
        return new String(der, offset, Math.min(contentLength, der.length - offset), StandardCharsets.UTF_8);
    }
}
