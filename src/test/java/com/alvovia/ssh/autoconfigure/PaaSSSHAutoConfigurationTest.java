/*
 * Starts an application context from the auto-configuration with three argument sets and expects
 * only the one that both enables the agent and names a proxy to fail on startup.
 */
package com.alvovia.ssh.autoconfigure;

import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;
import org.springframework.boot.SpringApplication;
import org.springframework.context.ApplicationContextException;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

class PaaSSSHAutoConfigurationTest {

    static void run(String... args) {
        // Closing each context right away keeps one run from leaving sessions open for the next.
        new SpringApplication(PaaSSSHAutoConfiguration.class, ThreadPoolTaskExecutor.class).run(args).close();
    }

    @Test
    void opensTunnelsOnlyWhenEnabled() {
        String host = "--ssh.agent.proxy[0].host=localhost", port = "--ssh.agent.proxy[0].port=1";
        run("--ssh.agent.enable=true");
        run(host, port);
        assertThrows(ApplicationContextException.class, () -> run(host, port, "--ssh.agent.enable=true"));
    }
}
