/*
 * Registers, only when ssh.agent.enable is "true", a JSch bean and a lifecycle bean that wraps the
 * bound SSHProxyProperties in an SSH2AgencyStrapper; both are handed the one static JSch instance,
 * so they share its state.
 */
package com.alvovia.ssh.autoconfigure;

import com.jcraft.jsch.JSch;
import com.alvovia.ssh.bean.props.SSHProxyProperties;
import com.alvovia.ssh.listener.SSH2AgencyStrapper;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.SmartLifecycle;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@EnableConfigurationProperties(value = {SSHProxyProperties.class})
public class PaaSSSHAutoConfiguration {

    // The lifecycle factory reads this field directly instead of taking a JSch parameter, so the
    // strapper always gets this same instance.
    private static final JSch jsch = new JSch();

    @Bean
    @ConditionalOnProperty(name = {"ssh.agent.enable"},havingValue = "true")
    public JSch jSch(){
        return jsch;
    }


    @Bean
    @ConditionalOnMissingBean(SSH2AgencyStrapper.class)
    @ConditionalOnProperty(name = {"ssh.agent.enable"},havingValue = "true")
    public SmartLifecycle SSH2AgencySmartLifecycle(SSHProxyProperties sshProperties){
        return new SSH2AgencyStrapper(jsch,sshProperties);
    }
}
