package com.alvovia.ssh.bean.props;

/**
 * One ssh.agent.proxy entry; forward is JSch's [bindAddress:]localPort:remoteHost:remotePort.
 */
public record SSHProperties(String host, int port, String username, String password, String forward) {
}
