import Model.APPS.CPU_CTRL_XMC4.v4_0_0.CPU_CTRL_XMC4;

import ifx.davex.app.manifest.AppManifest;
import ifx.davex.app.manifest.DaveEnv;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/**
 * Plays the host IDE for the APP: checks the device against the APP's metadata, builds the APP for
 * it, sets the preempt bits as a user would and generates the APP's code. Its arguments: a device
 * ID, the device's NVIC priority bit count, an output folder and, optionally, the preempt bits.
 */
public class HostExample
{
    public static void main(String[] args) throws Throwable
    {
        String deviceId = args[0];
        System.out.println(CPU_CTRL_XMC4.description);
        System.out.println("Version " + CPU_CTRL_XMC4.version);
        if (!((Map) CPU_CTRL_XMC4.softwareIDs).containsKey(deviceId))
        {
            System.out.println("The APP does not support " + deviceId);
            System.exit(1);
        }

        CPU_CTRL_XMC4 app = new CPU_CTRL_XMC4(new DaveEnv(deviceId, Integer.parseInt(args[1])));
        if (args.length > 3)
        {
            int preemptBits = Integer.parseInt(args[3]);
            try
            {
                app.getGint_preemptPriorityBits().setValue(preemptBits);
            }
            catch (IllegalArgumentException refused)
            {
                System.out.println("Refused: " + refused.getMessage());
                System.exit(1);
            }
        }
        System.out.println("Preempt priority bits: " + app.getGint_preemptPriorityBits().getValue());
        System.out.println("Largest preempt priority: " + app.getGint_maxInterruptPreemptPriority().getValue());
        System.out.println("Largest subpriority: " + app.getGint_maxInterruptSubPriority().getValue());

        AppManifest.outputFolder = Files.createDirectories(Path.of(args[2]));
        AppManifest.appInstance = app;
        CPU_CTRL_XMC4.generateFiles();
        AppManifest.written.forEach(System.out::println);
    }
}
