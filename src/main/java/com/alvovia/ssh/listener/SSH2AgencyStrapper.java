/*
 * Opens one password-authenticated JSch session per configured proxy entry when the Spring
 * lifecycle starts, and sets up local port forwarding on each. Connected sessions are kept in a
 * shared list that stop empties and isRunning reads.
 */
package com.alvovia.ssh.listener;

import java.util.ArrayList;
import java.util.List;

import com.alvovia.ssh.bean.props.SSHProxyProperties;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;

import org.springframework.context.SmartLifecycle;

public class SSH2AgencyStrapper implements SmartLifecycle {

    private final JSch jsch;
    private final SSHProxyProperties sshProperties;
    private final List<Session> sessions = new ArrayList<>();

    public SSH2AgencyStrapper(JSch jsch, SSHProxyProperties sshProperties) {
        this.jsch = jsch;
        this.sshProperties = sshProperties;
    }

    @Override
    public void start() {
        if (sshProperties.getProxy() == null) {
            return;
        }
        try {
            for (var proxy : sshProperties.getProxy()) {
                Session session = jsch.getSession(proxy.username(), proxy.host(), proxy.port());
                session.setPassword(proxy.password());
                session.setConfig("StrictHostKeyChecking", "no");
                session.connect();
                // The session is recorded before forwarding, so if setPortForwardingL fails,
                // stop() still disconnects it.
                sessions.add(session);
                session.setPortForwardingL(proxy.forward());
            }
        } catch (JSchException e) {
            // Any JSchException first disconnects the sessions already opened, then is rethrown
            // unchecked, so a partial start leaves nothing connected.
            stop();
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void stop() {
        sessions.forEach(Session::disconnect);
        sessions.clear();
    }

    @Override
    public boolean isRunning() {
        // With no proxy entries, this stays false even after start.
        return !sessions.isEmpty();
    }
}
