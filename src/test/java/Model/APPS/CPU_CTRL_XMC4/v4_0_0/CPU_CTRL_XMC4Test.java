package Model.APPS.CPU_CTRL_XMC4.v4_0_0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import ifx.davex.app.manifest.DaveEnv;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class CPU_CTRL_XMC4Test
{
    private static CPU_CTRL_XMC4 app(int nvicPrioBits) throws Throwable
    {
        return new CPU_CTRL_XMC4(new DaveEnv("XMC4.5.00.F144.ALL", nvicPrioBits));
    }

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
        assertThrows(IllegalArgumentException.class, () -> capped.getGint_preemptPriorityBits().setValue(7));
        assertEquals(6, capped.getGint_preemptPriorityBits().getValue());
        assertMaxima(capped, 63, 0);
    }

    @Test
    void describesItselfToTheHost()
    {
        Map softwareIDs = (Map) CPU_CTRL_XMC4.softwareIDs;
        assertEquals(18, softwareIDs.size());
        softwareIDs.values().forEach(version -> assertEquals("1.0.0", version));
    }

    @Test
    void reachesPropertiesAndMethodsByName() throws Throwable
    {
        CPU_CTRL_XMC4 app = app(6);
        assertSame(app.getGint_preemptPriorityBits(), app.this$dist$get$4("gint_preemptPriorityBits"));
        assertEquals("CPU_CTRL_XMC4_0", app.this$dist$invoke$4("getInstanceLabel", new Object[0]));
        app.this$dist$set$4("hwres_cpu", null);
        assertNull(app.getHwres_cpu());
    }
}
