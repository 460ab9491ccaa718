/*
 * Stand-in for the host IDE's APP API: the environment that the host hands an APP. Its project's
 * selected device is the one that the caller names: a device ID such as XMC4.5.00.F144.ALL, whose
 * family is XMC4, and the device's NVIC priority bit count.
 */
package ifx.davex.app.manifest;

import groovy.lang.GroovyObjectSupport;

import java.util.Map;

import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

public class DaveEnv extends GroovyObjectSupport
{
    public final Map project;

    public DaveEnv(String deviceId, int nvicPrioBits)
    {
        Map deviceIdProperties = ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "family", deviceId.substring(0, deviceId.indexOf('.'))
                });
        Map selectedDevice = ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "deviceId", deviceIdProperties, "nvicPrioBits", nvicPrioBits
                });
        project = ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "selectedDevice", selectedDevice
                });
    }
}
