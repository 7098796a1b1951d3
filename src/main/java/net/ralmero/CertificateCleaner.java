/*
 * Declares a single operation that maps one X509Certificate to another.
 */
package net.ralmero;

import java.security.cert.X509Certificate;

public interface CertificateCleaner {
    X509Certificate clean(X509Certificate cert);
}
