/*
 * Checks StrictHostnameVerifier against three certificates read from certs.pem: wildcard and case
 * rules for DNS names, IP addresses matched only against IP names, and the CN used only when no
 * DNS name exists. verify is driven through a proxy SSLSession, while matchesHostname and
 * matchesDomainName are called directly.
 */
package net.ralmero;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.BeforeClass;
import org.junit.Test;

/** certs.pem: 0 = SAN *.example.com, Example.org (CN ignored.example.net); 1 = SAN IP 192.0.2.10; 2 = CN only. */
public class StrictHostnameVerifierTest {
    /**
     * Filled once by load, in the order of certs.pem, so indices 0 to 2 follow the class comment.
     */
    private static final List<X509Certificate> certs = new ArrayList<>();
    private final StrictHostnameVerifier verifier = StrictHostnameVerifier.INSTANCE;

    @BeforeClass
    public static void load() throws Exception {
        // Reads every certificate in the resource next to this class, not only the first.
        for (Certificate c : CertificateFactory.getInstance("X.509")
                .generateCertificates(StrictHostnameVerifierTest.class.getResourceAsStream("certs.pem"))) {
            certs.add((X509Certificate) c);
        }
    }

    private static SSLSession session(Certificate certificate) {
        // The proxy answers any method with the single certificate, or throws
        // SSLPeerUnverifiedException when there is none. verify must turn that exception into
        // false.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class<?>[] {SSLSession.class},
                (proxy, method, args) -> {
                    if (certificate == null) {
                        throw new SSLPeerUnverifiedException("no peer");
                    }
                    return new Certificate[] {certificate};
                });
    }

    @Test
    public void verifiesTheSessionsServerCertificate() {
        assertTrue(verifier.verify("www.example.com", session(certs.get(0))));
        assertFalse(verifier.verify("www.example.net", session(certs.get(0))));
        assertFalse(verifier.verify("www.example.com", session(null)));
    }

    @Test
    public void dnsNamesFollowTheWildcardRules() {
        X509Certificate wildcard = certs.get(0);
        // Matching ignores case and accepts a trailing dot. The wildcard stands for exactly one
        // label, so neither a.b.example.com nor bare example.com matches.
        assertTrue(verifier.matchesHostname("WWW.Example.COM", wildcard));
        assertTrue(verifier.matchesHostname("example.org.", wildcard));
        assertFalse(verifier.matchesHostname("a.b.example.com", wildcard));
        assertFalse(verifier.matchesHostname("example.com", wildcard));
        // The CN is not used when DNS names are present.
        assertFalse(verifier.matchesHostname("ignored.example.net", wildcard));
        // A wildcard inside a label ("a*") does not match, and neither does a host that starts
        // with a dot.
        assertFalse(verifier.matchesDomainName("a.com", "a*.com"));
        assertFalse(verifier.matchesDomainName(".a.com", "*.a.com"));
    }

    @Test
    public void ipHostsMatchOnlyIpNames() {
        assertTrue(verifier.matchesHostname("192.0.2.10", certs.get(1)));
        assertFalse(verifier.matchesHostname("192.0.2.11", certs.get(1)));
        // An IP host is not compared against DNS names, so certificate 0 fails.
        assertFalse(verifier.matchesHostname("192.0.2.10", certs.get(0)));
    }

    @Test
    public void commonNameServesWhenThereIsNoDnsName() {
        assertTrue(verifier.matchesHostname("cn.example.com", certs.get(2)));
        assertFalse(verifier.matchesHostname("other.example.com", certs.get(2)));
    }
}
