/*
 * Splits interrupt priority bits between preemption priority and subpriority, and produces source
 * files from that split. Static initialisation fills the public metadata fields. The constructor
 * reads the selected device's nvicPrioBits from the environment and clamps the inherited
 * gint_preemptPriorityBits widget to at most seven bits. It then hands two closures to MF to fill
 * the two maximum-priority widgets, and obtains the system_control resource group. generateFiles
 * copies two fixed sources and renders three templates. Every dynamic call goes through a
 * per-class array of Groovy call sites, built from a name table and cached behind a soft
 * reference.
 */
package Model.APPS.CPU_CTRL_XMC4.v4_0_0;

import groovy.lang.Closure;
import groovy.lang.GroovyObject;
import groovy.lang.MetaClass;
import groovy.lang.Reference;

import ifx.davex.app.manifest.DaveEnv;
import ifx.davex.app.manifest.GCombo;
import ifx.davex.app.manifest.GFloat;
import ifx.davex.app.manifest.GIndexCombo;
import ifx.davex.app.manifest.GIndexGroup;
import ifx.davex.app.manifest.GInteger;
import ifx.davex.app.manifest.GLink;
import ifx.davex.app.manifest.GMessage;
import ifx.davex.app.manifest.GString;
import ifx.davex.app.manifest.GTab;
import ifx.davex.app.manifest.MF;
import ifx.davex.app.manifest.MRequiredApp;
import ifx.davex.app.manifest.MVirtualResourceGroup;
import ifx.davex.app.manifest.SolverConstraint;
import ifx.davex.app.manifest.SolverVariable;
import ifx.davex.manifest.enumeration.RequiringMode;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.GeneratedClosure;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

public class CPU_CTRL_XMC4 extends CPU_CTRL_XMC4_GUI
{
    /**
     * These metadata fields are static, so one value is shared by every instance; the static block
     * fills them and the setters below overwrite them for all instances at once.
     */
    public static Object version;
    public static Object categoriesDescription;
    public static Object minDaveVersion;
    public static Object keywords;
    public static Object softwareIDs;
    public static Object singleton;
    public static Object initProvider;
    public static Object deprecated;
    public static Object sharable;
    public static Object description;

    /**
     * System-control resource group, assigned as the constructor's last step after both widget
     * values are set.
     */
    private MVirtualResourceGroup hwres_cpu;
    /**
     * Widget that holds the largest preempt priority; it is obtained by widgetName and given its
     * value in the constructor.
     */
    private GInteger gint_maxInterruptPreemptPriority;
    /**
     * Widget that holds the largest subpriority; it is filled like the preempt widget but from
     * SubPriorityClosure, which also needs the device bit count.
     */
    private GInteger gint_maxInterruptSubPriority;

    private static ClassInfo $staticClassInfo;
    public static transient boolean __$stMC;
    /**
     * Cache for this class's call sites, held softly so the garbage collector may drop it;
     * getCallSiteArray then rebuilds it from the name table.
     */
    private static SoftReference $callSiteArray;

    static
    {
        // Runs before any metadata assignment, so the call-site cache starts empty and is built
        // again on first real use.
        __$swapInit();

        description = "This APP is used to \ndefine the number of bits assigned \nto preempt priority and subpriority.";

        sharable = true;

        deprecated = false;

        initProvider = true;

        singleton = true;

        minDaveVersion = "4.0.0";

        version = "4.0.0";

        // createList returns a Groovy list, so the single category is stored as a one-element list
        // rather than a bare string.
        categoriesDescription = ScriptBytecodeAdapter.createList(new Object[]
                {
                    "System"
                });

        keywords = ScriptBytecodeAdapter.createList(new Object[]
                {
                    "CPU", "Exceptions", "Priority bits", "all"
                });

        // createMap reads the array as alternating key and value, so each device string becomes a
        // key mapped to the version string after it; a repeated key would keep only its last
        // value.
        softwareIDs = ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "XMC4.5.00.E144.ALL", "1.0.0", "XMC4.5.00.F144.ALL", "1.0.0", "XMC4.5.00.F100.ALL", "1.0.0", "XMC4.5.02.F100.ALL", "1.0.0", "XMC4.5.04.F100.ALL", "1.0.0", "XMC4.5.04.F144.ALL", "1.0.0", "XMC4.4.00.F100.ALL", "1.0.0", "XMC4.4.00.F64.ALL", "1.0.0", "XMC4.4.02.F100.ALL", "1.0.0", "XMC4.4.02.F64.ALL", "1.0.0", "XMC4.2.00.F64.ALL", "1.0.0", "XMC4.2.00.Q48.ALL", "1.0.0", "XMC4.1.00.F64.ALL", "1.0.0", "XMC4.1.00.Q48.ALL", "1.0.0", "XMC4.1.04.F64.ALL", "1.0.0", "XMC4.1.04.Q48.ALL", "1.0.0", "XMC4.1.08.Q48.ALL", "1.0.0", "XMC4.1.08.F64.ALL", "1.0.0"
                });
    }

    public CPU_CTRL_XMC4(DaveEnv daveEnv) throws Throwable
    {
        // Call sites are fetched first; each index used below matches the name stored at the same
        // index in $createCallSiteArray_1, so adding or reordering calls needs that table changed
        // to match.
        CallSite[] callSites = CPU_CTRL_XMC4.getCallSiteArray();
        super(daveEnv);
        // Obtains the widget by passing a map with its widgetName to GInteger; castToType raises a
        // cast exception if the result is not a GInteger.
        this.gint_maxInterruptPreemptPriority = (GInteger) ScriptBytecodeAdapter.castToType(callSites[0].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]
                    {
                        "widgetName", "gint_maxInterruptPreemptPriority"
                    })), GInteger.class);

        this.gint_maxInterruptSubPriority = (GInteger) ScriptBytecodeAdapter.castToType(callSites[1].callCurrent(this, ScriptBytecodeAdapter.createMap(new Object[]
                    {
                        "widgetName", "gint_maxInterruptSubPriority"
                    })), GInteger.class);

        String family = ShortTypeHandling.castToString(callSites[2].callGetProperty(callSites[3].callGetProperty(callSites[4].callGetProperty(callSites[5].callGroovyObjectGetProperty(daveEnv)))));

        // Reads project.selectedDevice.nvicPrioBits from the environment and casts it to Integer;
        // the Reference lets SubPriorityClosure read the same holder whenever it is invoked later.
        Reference nvicbits = new Reference(ScriptBytecodeAdapter.castToType(callSites[6].callGetProperty(callSites[7].callGetProperty(callSites[8].callGroovyObjectGetProperty(daveEnv))), Integer.class));

        // Groovy's list min picks the smaller of the device's nvicPrioBits and 7, written as 8 -
        // 1; for example 6 bits gives 6, while 8 bits gives 7.
        Object preemptBitsCap = callSites[9].call(ScriptBytecodeAdapter.createList(new Object[]
                {
                    callSites[10].callGetProperty(callSites[11].callGetProperty(callSites[12].callGroovyObjectGetProperty(daveEnv))), 8 - 1
                }));

        // The clamped count is stored as maxValue of the inherited gint_preemptPriorityBits
        // widget, which is reached through a dynamic property read on this.
        ScriptBytecodeAdapter.setGroovyObjectProperty(preemptBitsCap, CPU_CTRL_XMC4.class, (GroovyObject) callSites[13].callGroovyObjectGetProperty(this), "maxValue");

        Object preemptBitsDefault = callSites[14].call(ScriptBytecodeAdapter.createList(new Object[]
                {
                    callSites[15].callGetProperty(callSites[16].callGetProperty(callSites[17].callGroovyObjectGetProperty(daveEnv))), 8 - 1
                }));

        // The same minimum is computed again and stored as the widget's starting value; with 6
        // device bits the preempt count starts at 6, and with 8 bits it starts at 7.
        ScriptBytecodeAdapter.setGroovyObjectProperty(preemptBitsDefault, CPU_CTRL_XMC4.class, (GroovyObject) callSites[18].callGroovyObjectGetProperty(this), "value");

        // Passes PreemptPriorityClosure, the type Integer and a list holding the value property of
        // the preempt-bits widget's value field to MF; owner and this-object are both this
        // instance, so names used inside the closure resolve against it.
        Object maxPreemptPriority = callSites[19].callCurrent(this, new CPU_CTRL_XMC4.PreemptPriorityClosure(this, this), Integer.class, ScriptBytecodeAdapter.createList(new Object[]
                {
                    callSites[20].callGetProperty(ScriptBytecodeAdapter.getGroovyObjectField(CPU_CTRL_XMC4.class, (GroovyObject) callSites[21].callGroovyObjectGetProperty(this), "value"))
                }));

        // Whatever MF returned becomes the value of the preempt-maximum widget.
        ScriptBytecodeAdapter.setGroovyObjectProperty(maxPreemptPriority, CPU_CTRL_XMC4.class, this.gint_maxInterruptPreemptPriority, "value");

        // Same pattern as the preempt maximum, except the closure also receives the nvicbits
        // Reference so it can subtract the preempt bits from the device total.
        Object maxSubPriority = callSites[22].callCurrent(this, new CPU_CTRL_XMC4.SubPriorityClosure(this, this, nvicbits), Integer.class, ScriptBytecodeAdapter.createList(new Object[]
                {
                    callSites[23].callGetProperty(ScriptBytecodeAdapter.getGroovyObjectField(CPU_CTRL_XMC4.class, (GroovyObject) callSites[24].callGroovyObjectGetProperty(this), "value"))
                }));

        // Whatever MF returned becomes the value of the subpriority-maximum widget.
        ScriptBytecodeAdapter.setGroovyObjectProperty(maxSubPriority, CPU_CTRL_XMC4.class, this.gint_maxInterruptSubPriority, "value");

        // Calls MVirtualResourceGroup with the label system_control and the path peripheral, cpu,
        // 0, system_control, and keeps the cast result in hwres_cpu.
        this.hwres_cpu = (MVirtualResourceGroup) ScriptBytecodeAdapter.castToType(callSites[25].callCurrent(this, "system_control", ScriptBytecodeAdapter.createList(new Object[]
                    {
                        "peripheral", "cpu", "0", "system_control"
                    })), MVirtualResourceGroup.class);

    }

    /**
     * Static, so it touches no instance state and uses only the call sites at indices 26 to 30.
     */
    public static Object generateFiles() throws Throwable
    {
        CallSite[] callSites = CPU_CTRL_XMC4.getCallSiteArray();

        // The two fixed sources are passed to copy with the same name as source and target.
        callSites[26].callStatic(CPU_CTRL_XMC4.class, "cpu_ctrl_xmc4.c", "cpu_ctrl_xmc4.c");

        callSites[27].callStatic(CPU_CTRL_XMC4.class, "cpu_ctrl_xmc4.h", "cpu_ctrl_xmc4.h");

        // Each template is passed to generate with its output name, where the tmpl name maps to a
        // .c or .h file; cpu_ctrl_xmc4_confc.tmpl becomes cpu_ctrl_xmc4_conf.c.
        callSites[28].callStatic(CPU_CTRL_XMC4.class, "cpu_ctrl_xmc4_confc.tmpl", "cpu_ctrl_xmc4_conf.c");

        callSites[29].callStatic(CPU_CTRL_XMC4.class, "cpu_ctrl_xmc4_confh.tmpl", "cpu_ctrl_xmc4_conf.h");

        // Only the result of this last generate call is returned; the results of the four earlier
        // calls are discarded.
        return callSites[30].callStatic(CPU_CTRL_XMC4.class, "cpu_ctrl_xmc4_externh.tmpl", "cpu_ctrl_xmc4_extern.h");
    }

    /**
     * Dynamic method fallback: the name is placed in a GString with empty text on both sides,
     * which yields the same characters, and cast back to String.
     */
    public Object this$dist$invoke$4(String method, Object args) throws Throwable
    {
        CPU_CTRL_XMC4.getCallSiteArray();

        // despreadList with spread position 0 expands args into separate arguments, so a call
        // carrying several values reaches invokeMethodOnCurrentN as individual arguments rather
        // than one array.
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(CPU_CTRL_XMC4.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]
                    {
                        method
                    }, new String[]
                    {
                        "", ""
                    })), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]
                    {
                        args
                    }, new int[]
                    {
                        0
                    }));
    }

    /**
     * Property-write fallback; the name goes through the same GString round-trip before
     * setGroovyObjectProperty assigns newValue on this instance.
     */
    public void this$dist$set$4(String property, Object newValue) throws Throwable
    {
        CPU_CTRL_XMC4.getCallSiteArray();

        ScriptBytecodeAdapter.setGroovyObjectProperty(newValue, CPU_CTRL_XMC4.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]
                    {
                        property
                    }, new String[]
                    {
                        "", ""
                    })));
    }

    /**
     * Property-read fallback, mirroring the write path and returning whatever the meta-class
     * lookup yields.
     */
    public Object this$dist$get$4(String property) throws Throwable
    {
        CPU_CTRL_XMC4.getCallSiteArray();

        return ScriptBytecodeAdapter.getGroovyObjectProperty(CPU_CTRL_XMC4.class, this, ShortTypeHandling.castToString(new GStringImpl(new Object[]
                    {
                        property
                    }, new String[]
                    {
                        "", ""
                    })));
    }

    @Override
    protected MetaClass $getStaticMetaClass()
    {
        // Subclasses get their meta-class from initMetaClass; only exact instances of this class
        // use the cached ClassInfo.
        if (this.getClass() != CPU_CTRL_XMC4.class)
        {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null)
        {
            // The ClassInfo is looked up lazily and kept in a static field, so later calls from
            // any instance skip the lookup.
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    /**
     * Builds the call-site array once and then drops the reference, so the next getCallSiteArray
     * call builds a fresh one.
     */
    public static void __$swapInit()
    {
        CPU_CTRL_XMC4.getCallSiteArray();
        $callSiteArray = null;
    }

    public Object getVersion()
    {
        return version;
    }

    /**
     * Writes the static field, so the change is seen by every existing and future instance.
     */
    public void setVersion(Object value)
    {
        version = value;
    }

    public Object getCategoriesDescription()
    {
        return categoriesDescription;
    }

    public void setCategoriesDescription(Object value)
    {
        categoriesDescription = value;
    }

    public Object getMinDaveVersion()
    {
        return minDaveVersion;
    }

    public void setMinDaveVersion(Object value)
    {
        minDaveVersion = value;
    }

    public Object getKeywords()
    {
        return keywords;
    }

    public void setKeywords(Object value)
    {
        keywords = value;
    }

    public Object getSoftwareIDs()
    {
        return softwareIDs;
    }

    public void setSoftwareIDs(Object value)
    {
        softwareIDs = value;
    }

    public Object getSingleton()
    {
        return singleton;
    }

    public void setSingleton(Object value)
    {
        singleton = value;
    }

    public Object getInitProvider()
    {
        return initProvider;
    }

    public void setInitProvider(Object value)
    {
        initProvider = value;
    }

    public Object getDeprecated()
    {
        return deprecated;
    }

    public void setDeprecated(Object value)
    {
        deprecated = value;
    }

    public Object getSharable()
    {
        return sharable;
    }

    public void setSharable(Object value)
    {
        sharable = value;
    }

    public Object getDescription()
    {
        return description;
    }

    public void setDescription(Object value)
    {
        description = value;
    }

    public MVirtualResourceGroup getHwres_cpu()
    {
        return hwres_cpu;
    }

    public void setHwres_cpu(MVirtualResourceGroup hwres_cpu)
    {
        this.hwres_cpu = hwres_cpu;
    }

    public GInteger getGint_maxInterruptPreemptPriority()
    {
        return gint_maxInterruptPreemptPriority;
    }

    public void setGint_maxInterruptPreemptPriority(GInteger gint_maxInterruptPreemptPriority)
    {
        this.gint_maxInterruptPreemptPriority = gint_maxInterruptPreemptPriority;
    }

    public GInteger getGint_maxInterruptSubPriority()
    {
        return gint_maxInterruptSubPriority;
    }

    public void setGint_maxInterruptSubPriority(GInteger gint_maxInterruptSubPriority)
    {
        this.gint_maxInterruptSubPriority = gint_maxInterruptSubPriority;
    }

    /**
     * Each super$ method from here on forwards straight to the superclass method named after its
     * prefix, giving run-time name resolution a way to reach the inherited implementation.
     */
    @Override
    public GIndexCombo super$3$GIndexCombo(Map map)
    {
        return super.GIndexCombo(map);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second)
    {
        super.addIfAndOnlyIfConstraint(first, second);
    }

    @Override
    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object extra)
    {
        super.addIfAndOnlyIfConstraint(first, second, extra);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode, String text)
    {
        return super.MRequiredApp(name, value, mode, text);
    }

    /**
     * Object.finalize declares Throwable; the catch hands any throwable to rethrow$, so it
     * propagates unchanged without this method declaring it.
     */
    @Override
    public void super$1$finalize()
    {
        try
        {
            super.finalize();
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    @Override
    public GTab super$3$GTab(Map map)
    {
        return super.GTab(map);
    }

    @Override
    public void super$3$addAllDifferentUriConstraint(List list)
    {
        super.addAllDifferentUriConstraint(list);
    }

    @Override
    public GIndexGroup super$3$GIndexGroup(Map map)
    {
        return super.GIndexGroup(map);
    }

    @Override
    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset)
    {
        super.addLinearConstraint(first, second, factor, offset);
    }

    @Override
    public MF super$3$MF(Closure closure, Class type, List list)
    {
        return super.MF(closure, type, list);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode, String text, Object extra)
    {
        return super.MRequiredApp(name, value, mode, text, extra);
    }

    @Override
    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode)
    {
        return super.MRequiredApp(name, value, mode);
    }

    @Override
    public GMessage super$3$GMessage(Map map)
    {
        return super.GMessage(map);
    }

    @Override
    public GFloat super$3$GFloat(Map map)
    {
        return super.GFloat(map);
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List list, Object extra)
    {
        return super.MVirtualResourceGroup(name, list, extra);
    }

    /**
     * Unlike its neighbours, this bridge targets another bridge in the superclass,
     * super$3$this$dist$invoke$2, rather than a plain method.
     */
    public Object super$4$super$3$this$dist$invoke$2(String method, Object args)
    {
        return super.super$3$this$dist$invoke$2(method, args);
    }

    @Override
    public void super$1$notifyAll()
    {
        super.notifyAll();
    }

    @Override
    public GString super$3$GString(Map map)
    {
        return super.GString(map);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object extra)
    {
        super.addResourcePropertyConstraint(group, property, value, extra);
    }

    @Override
    public ArrayList super$3$__getReqApps()
    {
        return super.__getReqApps();
    }

    public boolean super$1$equals(Object other)
    {
        return super.equals(other);
    }

    @Override
    public SolverVariable super$3$SolverVariable()
    {
        return super.SolverVariable();
    }

    @Override
    public String super$3$toString()
    {
        return super.toString();
    }

    @Override
    public GCombo super$3$GCombo(Map map)
    {
        return super.GCombo(map);
    }

    @Override
    public GLink super$3$GLink(Map map)
    {
        return super.GLink(map);
    }

    @Override
    public Object super$3$this$dist$invoke$2(String method, Object args)
    {
        return super.this$dist$invoke$2(method, args);
    }

    @Override
    public String super$3$getInstanceLabel()
    {
        return super.getInstanceLabel();
    }

    @Override
    public MetaClass super$2$getMetaClass()
    {
        return super.getMetaClass();
    }

    @Override
    public MF super$3$MF(Closure closure, Class type)
    {
        return super.MF(closure, type);
    }

    @Override
    public GInteger super$3$GInteger(Map map)
    {
        return super.GInteger(map);
    }

    @Override
    public Object super$3$this$dist$get$2(String property)
    {
        return super.this$dist$get$2(property);
    }

    /**
     * Exposes the superclass's this$dist$invoke$3, which exists beside this class's own
     * this$dist$invoke$4 under a different name.
     */
    public Object super$4$this$dist$invoke$3(String method, Object args)
    {
        return super.this$dist$invoke$3(method, args);
    }

    @Override
    public void super$3$this$dist$set$2(String property, Object newValue)
    {
        super.this$dist$set$2(property, newValue);
    }

    public Object super$4$super$3$this$dist$get$2(String property)
    {
        return super.super$3$this$dist$get$2(property);
    }

    @Override
    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value)
    {
        super.addResourcePropertyConstraint(group, property, value);
    }

    /**
     * Reaches the superclass's $getStaticMetaClass, which this class overrides above.
     */
    public MetaClass super$4$$getStaticMetaClass()
    {
        return super.$getStaticMetaClass();
    }

    @Override
    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List list)
    {
        return super.MVirtualResourceGroup(name, list);
    }

    public void super$4$this$dist$set$3(String property, Object newValue)
    {
        super.this$dist$set$3(property, newValue);
    }

    public void super$4$super$3$this$dist$set$2(String property, Object newValue)
    {
        super.super$3$this$dist$set$2(property, newValue);
    }

    public Object super$4$this$dist$get$3(String property)
    {
        return super.this$dist$get$3(property);
    }

    // Method and property names resolved dynamically, indexed like callSites
    private static void $createCallSiteArray_1(String[] names)
    {
        names[0] = "GInteger";
        names[1] = "GInteger";
        names[2] = "family";
        names[3] = "deviceId";
        names[4] = "selectedDevice";
        names[5] = "project";
        names[6] = "nvicPrioBits";
        names[7] = "selectedDevice";
        names[8] = "project";
        names[9] = "min";
        names[10] = "nvicPrioBits";
        names[11] = "selectedDevice";
        names[12] = "project";
        names[13] = "gint_preemptPriorityBits";
        names[14] = "min";
        names[15] = "nvicPrioBits";
        names[16] = "selectedDevice";
        names[17] = "project";
        names[18] = "gint_preemptPriorityBits";
        names[19] = "MF";
        names[20] = "value";
        names[21] = "gint_preemptPriorityBits";
        names[22] = "MF";
        names[23] = "value";
        names[24] = "gint_preemptPriorityBits";
        names[25] = "MVirtualResourceGroup";
        names[26] = "copy";
        names[27] = "copy";
        names[28] = "generate";
        names[29] = "generate";
        names[30] = "generate";
    }

    private static CallSiteArray $createCallSiteArray()
    {
        // The size must cover the highest callSites index used, which is 30.
        String[] names = new String[31];
        // Fills every slot from 0 to 30, so no call site is created with a null name.
        $createCallSiteArray_1(names);
        return new CallSiteArray(CPU_CTRL_XMC4.class, names);
    }

    private static CallSite[] getCallSiteArray()
    {
        CallSiteArray array;
        // The check covers both a cache never built and one whose soft reference has been cleared;
        // the assignment inside the condition runs only when the reference exists.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null)
        {
            array = $createCallSiteArray();
            // A new soft reference replaces the old one; two threads arriving together may each
            // build an array, and the last one stored is the one kept.
            $callSiteArray = new SoftReference<>(array);
        }
        return array.array;
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message, so callers
     * receive an unchecked error.
     */
    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * T is inferred as RuntimeException at each call, so the cast has no run-time effect and the
     * original throwable, checked or not, is thrown as is; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    /**
     * Computes the largest subpriority from the device's bit count and the preempt bits currently
     * held by the outer instance's widget.
     */
    class SubPriorityClosure extends Closure implements GeneratedClosure
    {
        /**
         * Holder shared with the constructor that created this closure; the value is read on each
         * call rather than copied at creation.
         */
        private Reference nvicbits;
        private static ClassInfo $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference $callSiteArray;

        static
        {
            __$swapInit();
        }

        public SubPriorityClosure(Object _outerInstance, Object _thisObject, Reference nvicbits)
        {
            CPU_CTRL_XMC4.SubPriorityClosure.getCallSiteArray();

            // The owner is the outer instance, and the constructor passes the same object as
            // this-object, so gint_preemptPriorityBits lookups inside doCall reach it.
            super(_outerInstance, _thisObject);

            this.nvicbits = nvicbits;
        }

        // Largest subpriority: (1 << (nvicbits - preempt bits)) - 1
        public Object doCall(Object it) throws Throwable
        {
            CallSite[] callSites = CPU_CTRL_XMC4.SubPriorityClosure.getCallSiteArray();

            // Reads gint_preemptPriorityBits.value, subtracts it from nvicbits, shifts 1 left by
            // the difference, subtracts 1 and coerces the result to Integer; the argument is
            // ignored. With 6 bits and 4 preempt bits this gives (1 << 2) - 1 = 3, and with all 6
            // bits preempting it gives 0.
            return ScriptBytecodeAdapter.asType(callSites[0].call(callSites[1].call(1, callSites[2].call(this.nvicbits.get(), callSites[3].callGroovyObjectGetProperty(callSites[4].callGroovyObjectGetProperty(this)))), 1), Integer.class);
        }

        public Integer getNvicbits() throws Throwable
        {
            CPU_CTRL_XMC4.SubPriorityClosure.getCallSiteArray();

            // Casts on every call, so it reflects whatever value the shared Reference holds at
            // that moment.
            return (Integer) ScriptBytecodeAdapter.castToType(this.nvicbits.get(), Integer.class);
        }

        /**
         * Allows a call with no argument by forwarding null to the one-argument form, which
         * ignores it.
         */
        public Object doCall() throws Throwable
        {
            CPU_CTRL_XMC4.SubPriorityClosure.getCallSiteArray();

            return this.doCall(null);
        }

        protected MetaClass $getStaticMetaClass()
        {
            // Same meta-class handling as the outer class: subclasses are initialised fresh, and
            // exact instances share a lazily cached ClassInfo.
            if (this.getClass() != SubPriorityClosure.class)
            {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo info = $staticClassInfo;
            if (info == null)
            {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }

        public static void __$swapInit()
        {
            CPU_CTRL_XMC4.SubPriorityClosure.getCallSiteArray();
            // Clears this closure's own cache, which is separate from the outer class's call-site
            // array.
            $callSiteArray = null;
        }

        private static void $createCallSiteArray_1(String[] names)
        {
            // Indices follow the nesting in doCall from the outside in: the outer minus first, the
            // preempt-bits property read last.
            names[0] = "minus";
            names[1] = "leftShift";
            names[2] = "minus";
            names[3] = "value";
            names[4] = "gint_preemptPriorityBits";
        }

        private static CallSiteArray $createCallSiteArray()
        {
            // Five slots, one per call site used by doCall.
            String[] names = new String[5];
            $createCallSiteArray_1(names);
            return new CallSiteArray(SubPriorityClosure.class, names);
        }

        private static CallSite[] getCallSiteArray()
        {
            CallSiteArray array;
            if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null)
            {
                array = $createCallSiteArray();
                $callSiteArray = new SoftReference<>(array);
            }
            return array.array;
        }

        static Class class$(String className)
        {
            try
            {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }

    /**
     * Computes the largest preempt priority from the preempt-bit count alone, without the device
     * total.
     */
    class PreemptPriorityClosure extends Closure implements GeneratedClosure
    {
        private static ClassInfo $staticClassInfo;
        public static transient boolean __$stMC;
        private static SoftReference $callSiteArray;

        static
        {
            __$swapInit();
        }

        public PreemptPriorityClosure(Object _outerInstance, Object _thisObject)
        {
            CPU_CTRL_XMC4.PreemptPriorityClosure.getCallSiteArray();

            // Owner and this-object come from the constructor, which passes the outer instance for
            // both, so the preempt-bits property resolves against it.
            super(_outerInstance, _thisObject);
        }

        // Largest preempt priority: (1 << preempt bits) - 1
        public Object doCall(Object it) throws Throwable
        {
            CallSite[] callSites = CPU_CTRL_XMC4.PreemptPriorityClosure.getCallSiteArray();

            // Shifts 1 left by gint_preemptPriorityBits.value, subtracts 1 and coerces the result
            // to Integer; 4 preempt bits give 15, 7 give 127 and 0 give 0.
            return ScriptBytecodeAdapter.asType(callSites[0].call(callSites[1].call(1, callSites[2].callGroovyObjectGetProperty(callSites[3].callGroovyObjectGetProperty(this))), 1), Integer.class);
        }

        public Object doCall() throws Throwable
        {
            CPU_CTRL_XMC4.PreemptPriorityClosure.getCallSiteArray();

            // Allows a call with no argument by forwarding null, which the one-argument form never
            // reads.
            return this.doCall(null);
        }

        protected MetaClass $getStaticMetaClass()
        {
            if (this.getClass() != PreemptPriorityClosure.class)
            {
                return ScriptBytecodeAdapter.initMetaClass(this);
            }
            ClassInfo info = $staticClassInfo;
            if (info == null)
            {
                $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
            }
            return info.getMetaClass();
        }

        public static void __$swapInit()
        {
            CPU_CTRL_XMC4.PreemptPriorityClosure.getCallSiteArray();
            // Clears only this closure's cache; the next getCallSiteArray call rebuilds it.
            $callSiteArray = null;
        }

        private static void $createCallSiteArray_1(String[] names)
        {
            // Indices follow doCall from the outside in: minus first, the preempt-bits property
            // last.
            names[0] = "minus";
            names[1] = "leftShift";
            names[2] = "value";
            names[3] = "gint_preemptPriorityBits";
        }

        private static CallSiteArray $createCallSiteArray()
        {
            // Four slots, one per call site used by doCall.
            String[] names = new String[4];
            $createCallSiteArray_1(names);
            return new CallSiteArray(PreemptPriorityClosure.class, names);
        }

        private static CallSite[] getCallSiteArray()
        {
            CallSiteArray array;
            if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null)
            {
                array = $createCallSiteArray();
                $callSiteArray = new SoftReference<>(array);
            }
            return array.array;
        }

        static Class class$(String className)
        {
            try
            {
                // Same lookup as the outer class$, with a missing class reported as
                // NoClassDefFoundError.
                return Class.forName(className);
            }
            catch (ClassNotFoundException e)
            {
                throw new NoClassDefFoundError(e.getMessage());
            }
        }

    }
}
