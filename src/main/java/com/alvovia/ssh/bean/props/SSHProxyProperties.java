/*
 * Binds the ssh.agent.proxy entries of Spring configuration into a list of SSHProperties, one
 * element per configured proxy.
 */
package com.alvovia.ssh.bean.props;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConfigurationProperties(prefix = "ssh.agent")
public class SSHProxyProperties {
    /**
     * Stays null when no ssh.agent.proxy entries are configured.
     */
    private List<SSHProperties> proxy;

    public List<SSHProperties> getProxy() {
        return proxy;
    }

    public void setProxy(List<SSHProperties> proxy) {
        this.proxy = proxy;
    }
}
