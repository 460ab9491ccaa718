/*
 * Exercises CPU_CTRL_XMC4 built for one XMC4 device with a chosen NVIC bit count. The tests cover
 * the bit count bounds, the derived largest priorities, the user's choice of bits, the generated
 * files, the listed device IDs and access to members by name. Each test builds fresh instances
 * through app. generatesItsCode also sets the static AppManifest.appInstance and outputFolder,
 * which stay set after it runs.
 */
package Model.APPS.CPU_CTRL_XMC4.v4_0_0;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CPU_CTRL_XMC4Test
{
    private static CPU_CTRL_XMC4 app(int nvicPrioBits) throws Throwable
    {
        // Only the NVIC bit count varies between tests; the device ID stays fixed.
        return new CPU_CTRL_XMC4(new DaveEnv("XMC4.5.00.F144.ALL", nvicPrioBits));
    }

    /**
     * The expected maxima are two to the power of the preempt bits, minus one, and two to the
     * power of the remaining bits, minus one. For example, 6 of 6 bits gives 63 and 0, and 4 of 6
     * gives 15 and 3.
     */
    private static void assertMaxima(CPU_CTRL_XMC4 app, int preempt, int sub)
    {
        assertEquals(preempt, app.getGint_maxInterruptPreemptPriority().getValue());
        assertEquals(sub, app.getGint_maxInterruptSubPriority().getValue());
    }

    @Test
    void configuresForTheDevice() throws Throwable
    {
        CPU_CTRL_XMC4 app = app(6);
        assertEquals(6, app.getGint_preemptPriorityBits().maxValue);
        assertEquals(6, app.getGint_preemptPriorityBits().getValue());
        assertMaxima(app, 63, 0);
        assertEquals("system_control", app.getHwres_cpu().getProperty("name"));
        assertEquals(List.of("peripheral", "cpu", "0", "system_control"), app.getHwres_cpu().getProperty("uri"));

        // Eight bits are capped at seven, which leaves one for subpriority.
        app = app(8);
        assertEquals(7, app.getGint_preemptPriorityBits().maxValue);
        assertMaxima(app, 127, 1);
    }

    @Test
    void followsTheUsersChoiceOfPreemptBits() throws Throwable
    {
        CPU_CTRL_XMC4 app = app(6);
        app.getGint_preemptPriorityBits().setValue(4);
        assertMaxima(app, 15, 3);

        CPU_CTRL_XMC4 capped = app(6);
        // Seven exceeds the maximum of six, so the widget refuses it and the value and both maxima
        // stay at 6, 63 and 0.
        assertThrows(IllegalArgumentException.class, () -> capped.getGint_preemptPriorityBits().setValue(7));
        assertEquals(6, capped.getGint_preemptPriorityBits().getValue());
        assertMaxima(capped, 63, 0);
    }

    @Test
    void generatesItsCode(@TempDir Path folder) throws Throwable
    {
        CPU_CTRL_XMC4 app = app(6);
        app.getGint_preemptPriorityBits().setValue(4);
        // Both statics must be set before generateFiles, which writes into outputFolder for
        // appInstance.
        AppManifest.appInstance = app;
        AppManifest.outputFolder = folder;
        CPU_CTRL_XMC4.generateFiles();

        // The folder must hold exactly these five files and nothing else.
        assertEquals(Set.of("cpu_ctrl_xmc4.c", "cpu_ctrl_xmc4.h", "cpu_ctrl_xmc4_conf.c", "cpu_ctrl_xmc4_conf.h", "cpu_ctrl_xmc4_extern.h"), Set.of(folder.toFile().list()));
        for (String source : List.of("cpu_ctrl_xmc4.c", "cpu_ctrl_xmc4.h"))
        {
            // The two source files must match their Templates resources byte for byte, so they are
            // copied, not rendered.
            assertArrayEquals(CPU_CTRL_XMC4.class.getResourceAsStream("Templates/" + source).readAllBytes(), Files.readAllBytes(folder.resolve(source)));
        }
        String conf = Files.readString(folder.resolve("cpu_ctrl_xmc4_conf.c"));
        // The conf file's instance must carry priority grouping 3U for the four preempt bits set
        // above. conf is the failure message, so a mismatch prints the whole file.
        assertTrue(conf.contains("const CPU_CTRL_XMC4_t CPU_CTRL_XMC4_0 =\n{\n  .priority_grouping = 3U\n};"), conf);
    }

    @Test
    void describesItselfToTheHost()
    {
        Map softwareIDs = (Map) CPU_CTRL_XMC4.softwareIDs;
        // Eighteen device IDs are expected, each mapped to version 1.0.0.
        assertEquals(18, softwareIDs.size());
        softwareIDs.values().forEach(version -> assertEquals("1.0.0", version));
    }

    @Test
    void reachesPropertiesAndMethodsByName() throws Throwable
    {
        CPU_CTRL_XMC4 app = app(6);
        // The widget read by name must be the very object that the getter returns.
        assertSame(app.getGint_preemptPriorityBits(), app.this$dist$get$4("gint_preemptPriorityBits"));
        assertEquals("CPU_CTRL_XMC4_0", app.this$dist$invoke$4("getInstanceLabel", new Object[0]));
        // A write by name must reach the field that the getter reads, here setting it to null.
        app.this$dist$set$4("hwres_cpu", null);
        assertNull(app.getHwres_cpu());
    }
}
