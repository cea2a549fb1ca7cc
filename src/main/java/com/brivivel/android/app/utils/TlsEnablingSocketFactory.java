/*
 * Wraps another SSLSocketFactory. Every socket it hands out comes from the delegate and, when that
 * socket is an SSLSocket, is limited to TLSv1.2 before it is returned. Cipher suite queries go
 * straight to the delegate, so only the protocol list differs from the wrapped factory.
 */
package com.brivivel.android.app.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

class TlsEnablingSocketFactory extends SSLSocketFactory {
    /**
     * Only TLSv1.2 is listed, so sockets from this factory offer no other protocol version;
     * setEnabledProtocols throws IllegalArgumentException if the platform does not support it.
     */
    private static final String[] PROTOCOLS = new String[] { "TLSv1.2" };

    /**
     * Package-private, so code in the same package can reach the wrapped factory directly.
     */
    final SSLSocketFactory delegate;

    public TlsEnablingSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    /**
     * This overload layers TLS over an existing socket; autoClose is handed to the delegate
     * unchanged and decides whether closing the result also closes that socket.
     */
    @Override public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
            throws IOException {
        return enableTls12(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override public Socket createSocket(String host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls12(delegate.createSocket(host, port, localAddress, localPort));
    }

    @Override public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls12(delegate.createSocket(host, port));
    }

    @Override public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
            throws IOException {
        return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    /**
     * Applied after every createSocket overload, so each socket type gets the same protocol
     * restriction.
     */
    private Socket enableTls12(Socket socket) {
        // A socket that is not an SSLSocket is returned untouched, with its protocols left as the
        // delegate set them.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(PROTOCOLS);
        }
        return socket;
    }
}
