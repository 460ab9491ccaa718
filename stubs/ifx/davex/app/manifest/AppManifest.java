/*
 * Stand-in for the host IDE's APP API: the base class of an APP's manifest. It makes the widgets,
 * values, resources and required APPs that the manifest asks for, and keeps what the host reads.
 * It writes the APP's files into the output folder that the host gives, for the APP instance that
 * the host generates for.
 */
package ifx.davex.app.manifest;

import groovy.lang.Closure;
import groovy.lang.GroovyObjectSupport;
import groovy.text.SimpleTemplateEngine;

import ifx.davex.manifest.enumeration.RequiringMode;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

public class AppManifest extends GroovyObjectSupport
{
    // Set by the host before it asks the APP to generate its files; the files written, in order.
    public static AppManifest appInstance;
    public static Path outputFolder;
    public static final List<Path> written = new ArrayList<>();

    private final Map<Object, GInteger> integers = new HashMap<>();
    private final ArrayList reqApps = new ArrayList();
    public final List constraints = new ArrayList();

    public AppManifest(DaveEnv daveEnv)
    {
    }

    /**
     * The widget already made under the map's widgetName, else a new one, kept under that name.
     */
    public GInteger GInteger(Map map)
    {
        return integers.computeIfAbsent(map.get("widgetName"), name -> new GInteger(map));
    }

    public GCombo GCombo(Map map)
    {
        return new GCombo(map);
    }

    public GFloat GFloat(Map map)
    {
        return new GFloat(map);
    }

    public GIndexCombo GIndexCombo(Map map)
    {
        return new GIndexCombo(map);
    }

    public GIndexGroup GIndexGroup(Map map)
    {
        return new GIndexGroup(map);
    }

    public GLink GLink(Map map)
    {
        return new GLink(map);
    }

    public GMessage GMessage(Map map)
    {
        return new GMessage(map);
    }

    public GString GString(Map map)
    {
        return new GString(map);
    }

    public GTab GTab(Map map)
    {
        return new GTab(map);
    }

    public MF MF(Closure closure, Class type)
    {
        return new MF(closure, type);
    }

    public MF MF(Closure closure, Class type, List list)
    {
        return MF(closure, type);
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List list)
    {
        return MVirtualResourceGroup(name, list, null);
    }

    public MVirtualResourceGroup MVirtualResourceGroup(Object name, List list, Object extra)
    {
        return new MVirtualResourceGroup(ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "name", name, "uri", list, "extra", extra
                }));
    }

    public MRequiredApp MRequiredApp(String name, Object value, RequiringMode mode)
    {
        return MRequiredApp(name, value, mode, null, null);
    }

    public MRequiredApp MRequiredApp(String name, Object value, RequiringMode mode, String text)
    {
        return MRequiredApp(name, value, mode, text, null);
    }

    public MRequiredApp MRequiredApp(String name, Object value, RequiringMode mode, String text, Object extra)
    {
        MRequiredApp app = new MRequiredApp(ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "name", name, "value", value, "mode", mode, "text", text, "extra", extra
                }));
        reqApps.add(app);
        return app;
    }

    public ArrayList __getReqApps()
    {
        return reqApps;
    }

    public SolverVariable SolverVariable()
    {
        return new SolverVariable();
    }

    // Each constraint is kept as its kind followed by its arguments.
    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second)
    {
        addIfAndOnlyIfConstraint(first, second, null);
    }

    public void addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object extra)
    {
        constraints.add(Arrays.asList("ifAndOnlyIf", first, second, extra));
    }

    public void addAllDifferentUriConstraint(List list)
    {
        constraints.add(Arrays.asList("allDifferentUri", list));
    }

    public void addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset)
    {
        constraints.add(Arrays.asList("linear", first, second, factor, offset));
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value)
    {
        addResourcePropertyConstraint(group, property, value, null);
    }

    public void addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object extra)
    {
        constraints.add(Arrays.asList("resourceProperty", group, property, value, extra));
    }

    public String getInstanceLabel()
    {
        return getClass().getSimpleName() + "_0";
    }

    public Object this$dist$invoke$2(String method, Object args)
    {
        return InvokerHelper.invokeMethod(this, method, args);
    }

    public Object this$dist$get$2(String property)
    {
        return InvokerHelper.getProperty(this, property);
    }

    public void this$dist$set$2(String property, Object newValue)
    {
        InvokerHelper.setProperty(this, property, newValue);
    }

    /**
     * Writes the APP's file of that name unchanged.
     */
    public static Path copy(String source, String output) throws IOException
    {
        try (InputStream in = resource(source))
        {
            Path file = outputFolder.resolve(output);
            Files.copy(in, file, StandardCopyOption.REPLACE_EXISTING);
            written.add(file);
            return file;
        }
    }

    /**
     * Writes the APP's template of that name, rendered with the APP instance bound as app.
     */
    public static Path generate(String template, String output) throws Exception
    {
        try (InputStreamReader in = new InputStreamReader(resource(template), StandardCharsets.UTF_8))
        {
            Path file = outputFolder.resolve(output);
            Map binding = ScriptBytecodeAdapter.createMap(new Object[]
                    {
                        "app", appInstance
                    });
            Files.writeString(file, new SimpleTemplateEngine().createTemplate(in).make(binding).toString());
            written.add(file);
            return file;
        }
    }

    private static InputStream resource(String name)
    {
        return appInstance.getClass().getResourceAsStream("Templates/" + name);
    }
}
