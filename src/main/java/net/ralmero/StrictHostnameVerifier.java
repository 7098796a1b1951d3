package net.ralmero;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class StrictHostnameVerifier implements HostnameVerifier {

    /**
     * The verifier holds no per-call state, so one shared instance serves all connections.
     */
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    public static final Pattern IP_ADDRESS_PATTERN =
            Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    public boolean matchesHostname(String host, X509Certificate certificate) {
        // Any host containing ':' or made only of digits and dots is treated as an IP address. It
        // then matches only iPAddress entries and never the CN.
        final boolean ipAddress = IP_ADDRESS_PATTERN.matcher(host).matches();

        if (ipAddress) {
            final List<String> subjectAltNames =
                    getSubjectAltNamesOfType(certificate, 7 /* GeneralName.iPAddress */);
            for (int i = 0, size = subjectAltNames.size(); i < size; i++) {
                // IP entries are compared as plain text, so "::1" does not match the expanded form
                // of the same address.
                if (host.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        } else {
            // DNS names are compared lowercase. matchesDomainName lowercases only the certificate
            // side, so the host is lowercased here.
            host = host.toLowerCase(Locale.US);

            boolean hasDns = false;
            for (String altName : getSubjectAltNamesOfType(certificate, 2 /* GeneralName.dNSName */)) {
                hasDns = true;
                if (matchesDomainName(host, altName)) {
                    return true;
                }
            }

            // Fall back to the subject's common name only when there are no DNS names
            if (!hasDns) {
                final X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
                final DistinguishedNameParser subjectName = new DistinguishedNameParser(subjectX500Principal, 0);
                final String cn = subjectName.findValue("cn");
                if (cn != null) {
                    return matchesDomainName(host, cn);
                }
            }
        }

        return false;
    }

    /**
     * Returns the certificate's IP address and DNS Subject Alternative Names, IP addresses first.
     * The values are returned without normalization.
     */
    public static List<String> getSubjectAltNames(X509Certificate certificate) {
        final List<String> ipAddresses = getSubjectAltNamesOfType(
                certificate, 7 /* GeneralName.iPAddress */);
        final List<String> dnsNames = getSubjectAltNamesOfType(
                certificate, 2 /* GeneralName.dNSName */);
        final List<String> names = new ArrayList<>(ipAddresses.size() + dnsNames.size());
        names.addAll(ipAddresses);
        names.addAll(dnsNames);
        return names;
    }

    /**
     * Returns an empty list, never null, when the certificate has no alternative names or they
     * cannot be parsed.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        final List<String> result = new ArrayList<>();
        final Collection<List<?>> entries;
        try {
            entries = certificate.getSubjectAlternativeNames();
        } catch (CertificateParsingException ignored) {
            return Collections.emptyList();
        }
        if (entries == null) {
            return Collections.emptyList();
        }
        for (List<?> entry : entries) {
            // Entries shorter than two elements carry no usable value and are skipped.
            if (entry == null || entry.size() < 2) {
                continue;
            }
            final Integer altNameType = (Integer) entry.get(0);
            if (altNameType == null) {
                continue;
            }
            if (altNameType != type) {
                continue;
            }
            final String altName = (String) entry.get(1);
            if (altName != null) {
                result.add(altName);
            }
        }
        return result;
    }

    /**
     * Returns {@code true} if {@code hostName} matches the name or pattern {@code cn}.
     *
     * @param hostName the name to check. Must not be empty, start with '.' or end with "..".
     * @param cn the CN or subject alternative name value to check.
     */
    public final boolean matchesDomainName(String hostName, String cn) {
        if (hostName == null || hostName.length() == 0
                || hostName.startsWith(".") || hostName.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        if (cn == null || cn.length() == 0 || cn.startsWith(".") || cn.endsWith("..")) {
            // Invalid domain name
            return false;
        }
        // A trailing dot is added to both names, so "a.com" and "a.com." compare equal.
        if (!hostName.endsWith(".")) {
            hostName += '.';
        }
        if (!cn.endsWith(".")) {
            cn += '.';
        }
        cn = cn.toLowerCase(Locale.US);

        if (!cn.contains("*")) {
            // Not a wildcard, match using String.equals
            return hostName.equals(cn);
        }
        // Wildcard, only allowed as the whole first label
        if (cn.startsWith("*.")
                && cn.indexOf('*', 1) == -1/* wildcard occurs in the first label */) {

            // Without this check, a host shorter than the pattern could never match anyway, so it
            // is rejected early.
            if (hostName.length() < cn.length()) {
                // hostName 'a.b' cannot match 'a.b.c' at all
                return false;
            }
            if ("*.".equals(cn)) {
                // hostName '.' cannot match '*.' at all
                return false;
            }
            String suffix = cn.substring(1);
            if (!hostName.endsWith(suffix)) {
                // hostName must match the CN starting with the '.' character
                return false;
            }
            // Index in hostName where the suffix starts
            int suffixStartIndexInHostName = hostName.length() - suffix.length();
            if (suffixStartIndexInHostName <= 0) {
                // Nothing precedes the suffix
                return true;
            }

            if (hostName.lastIndexOf('.', suffixStartIndexInHostName - 1)
                    != -1) {
                // Asterisk matches more than one label
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            Certificate[] certificates = session.getPeerCertificates();
            // The first peer certificate is the server's own. Any failure to read the session's
            // certificates counts as a mismatch.
            return matchesHostname(host, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
