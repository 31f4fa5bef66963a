package testing

import java.io.File
import java.util.zip.ZipFile
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric leaves every kotlin.* class outside its sandbox, but the app has its own classes in
 * kotlin.collections and kotlin.text (e0_2, s_2) whose fields hold sandboxed types, which then
 * fail with a LinkageError. This runner keeps only the Kotlin standard library's own classes
 * outside, so the app's are loaded inside the sandbox with the rest of the app.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration {
        val builder = InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
        builder.packagesToNotAcquire.remove("kotlin.")
        val stdlib = File(KotlinVersion::class.java.protectionDomain.codeSource.location.toURI())
        ZipFile(stdlib).use { zip ->
            for (entry in zip.entries()) {
                if (entry.name.startsWith("kotlin/") && entry.name.endsWith(".class")) {
                    builder.doNotAcquireClass(entry.name.removeSuffix(".class").replace('/', '.'))
                }
            }
        }
        return builder.build()
    }
}
