package com.obvedex.testing

import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import org.junit.rules.ExternalResource

/**
 * Test helper: runs stubs/server.js (the identity provider and expenses API stand-in) on a free port
 * of 127.0.0.1, fresh from its seed for each test (as a @Rule) or each class (as a @ClassRule).
 * With [pointApp], it also sets the host setting that points the app's environments at it; the app
 * must then be created after the rule starts (@LazyApplication).
 */
class StubServer(private val pointApp: Boolean = false) : ExternalResource() {
    private var process: Process? = null
    var port = 0
        private set

    /** A seed file other than stubs/seed.json, read by the next [before]. */
    var seed: File? = null

    val baseUrl get() = "http://127.0.0.1:$port"
    val identityUrl get() = "$baseUrl/identity"
    val apiUrl get() = baseUrl

    public override fun before() {
        port = ServerSocket(0).use { it.localPort }
        process = ProcessBuilder(listOfNotNull("node", File("stubs/server.js").absolutePath, port.toString(), seed?.absolutePath))
            .redirectErrorStream(true)
            .redirectOutput(File("target/stub-server.log").apply { parentFile.mkdirs() })
            .also { it.environment()["STUB_QUIET"] = "1" }
            .start()
        if (pointApp) {
            System.setProperty("identity.environment.identityUrl", identityUrl)
            System.setProperty("identity.environment.baseUrl", apiUrl)
        }
        val deadline = System.currentTimeMillis() + 15_000
        while (true) {
            val up = runCatching { Socket().use { it.connect(InetSocketAddress("127.0.0.1", port), 200) } }.isSuccess
            if (up) return
            check(process!!.isAlive && System.currentTimeMillis() < deadline) { "stub server did not start, see target/stub-server.log" }
            Thread.sleep(50)
        }
    }

    public override fun after() {
        if (pointApp) {
            System.clearProperty("identity.environment.identityUrl")
            System.clearProperty("identity.environment.baseUrl")
        }
        process?.destroy()
        process?.waitFor()
    }
}
