/*
 * Creates the APP's three integer widgets through the AppManifest factory and keeps only the
 * preempt bit count widget in a field, with a getter and setter. The this$dist$ methods let the
 * Groovy runtime call methods and read or write properties by name against CPU_CTRL_XMC4_GUI. The
 * super$N$ methods let that runtime call the superclass's versions, and rethrow$ passes any
 * Throwable out of them unchanged. $getStaticMetaClass caches this class's ClassInfo in a static
 * field on first use.
 */
package Model.APPS.CPU_CTRL_XMC4.v4_0_0;

import groovy.lang.Closure;
import groovy.lang.MetaClass;

import ifx.davex.app.manifest.AppManifest;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;

/**
 * Widgets of the CPU control APP: the preempt priority bit count that the user picks, and the two
 * widgets that show the largest preempt priority and the largest subpriority. The manifest sets
 * their bounds and values.
 */
public class CPU_CTRL_XMC4_GUI extends AppManifest
{
    /**
     * The constructor assigns it. The setter replaces the widget object that the getter returns
     * and leaves the value inside the old widget as it was.
     */
    private GInteger gint_preemptPriorityBits;

    /**
     * $getStaticMetaClass fills this lazily the first time an instance of exactly this class asks.
     * It is static, so all such instances share it.
     */
    private static ClassInfo $staticClassInfo;

    /**
     * The two derived widgets are kept by name, where the manifest looks them up.
     */
    public CPU_CTRL_XMC4_GUI(DaveEnv daveEnv)
    {
        super(daveEnv);
        // minValue 0 is the only bound set here. The upper bound is left for later: the test
        // expects it to follow the device, six for six NVIC bits and seven for eight.
        this.gint_preemptPriorityBits = GInteger(ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "widgetName", "gint_preemptPriorityBits", "minValue", 0
                }));

        // The returned widget is not stored; this call only has it made under its name.
        GInteger(ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "widgetName", "gint_maxInterruptPreemptPriority"
                }));

        GInteger(ScriptBytecodeAdapter.createMap(new Object[]
                {
                    "widgetName", "gint_maxInterruptSubPriority"
                }));
    }

    /**
     * Runtime dispatch of a method by name, resolved against this class.
     */
    public Object this$dist$invoke$3(String method, Object args)
    {
        try
        {
            // despreadList with spread index 0 unpacks args into the argument list, so args serves
            // as the call's argument array. For example, new Object[0] calls a method with no
            // arguments, as the test does with getInstanceLabel.
            return ScriptBytecodeAdapter.invokeMethodOnCurrentN(CPU_CTRL_XMC4_GUI.class, this, method, ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]
                        {
                            args
                        }, new int[]
                        {
                            0
                        }));
        }
        catch (Throwable thrown)
        {
            // rethrow$ never returns. The throw keyword here only tells Java that the method ends,
            // and the caller gets the original exception, checked or not, without a wrapper.
            throw rethrow$(thrown);
        }
    }

    /**
     * Runtime property write by name, resolved against this class.
     */
    public void this$dist$set$3(String property, Object newValue)
    {
        try
        {
            // The new value comes first and the property name last, the reverse of this method's
            // own parameters.
            ScriptBytecodeAdapter.setGroovyObjectProperty(newValue, CPU_CTRL_XMC4_GUI.class, this, property);
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    /**
     * Runtime property read by name, resolved against this class.
     */
    public Object this$dist$get$3(String property)
    {
        try
        {
            return ScriptBytecodeAdapter.getGroovyObjectProperty(CPU_CTRL_XMC4_GUI.class, this, property);
        }
        catch (Throwable thrown)
        {
            throw rethrow$(thrown);
        }
    }

    protected MetaClass $getStaticMetaClass()
    {
        // An instance of a subclass gets its own metaclass set up, because the cached ClassInfo
        // below belongs to this class only.
        if (this.getClass() != CPU_CTRL_XMC4_GUI.class)
        {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        // The field is read into a local once, so the null check and the later use see the same
        // value even if another thread writes the field in between.
        ClassInfo info = $staticClassInfo;
        if (info == null)
        {
            $staticClassInfo = info = ClassInfo.getClassInfo(this.getClass());
        }
        return info.getMetaClass();
    }

    public GInteger getGint_preemptPriorityBits()
    {
        return gint_preemptPriorityBits;
    }

    public void setGint_preemptPriorityBits(GInteger gint_preemptPriorityBits)
    {
        this.gint_preemptPriorityBits = gint_preemptPriorityBits;
    }

    /**
     * The super$N$ methods below forward straight to the superclass method, for the Groovy runtime.
     */
    public GIndexCombo super$3$GIndexCombo(Map map)
    {
        return super.GIndexCombo(map);
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second)
    {
        super.addIfAndOnlyIfConstraint(first, second);
    }

    public void super$3$addIfAndOnlyIfConstraint(SolverConstraint first, SolverConstraint second, Object extra)
    {
        super.addIfAndOnlyIfConstraint(first, second, extra);
    }

    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode, String text)
    {
        return super.MRequiredApp(name, value, mode, text);
    }

    public GTab super$3$GTab(Map map)
    {
        return super.GTab(map);
    }

    public void super$3$addAllDifferentUriConstraint(List list)
    {
        super.addAllDifferentUriConstraint(list);
    }

    public GIndexGroup super$3$GIndexGroup(Map map)
    {
        return super.GIndexGroup(map);
    }

    public void super$3$addLinearConstraint(SolverVariable first, SolverVariable second, Object factor, Object offset)
    {
        super.addLinearConstraint(first, second, factor, offset);
    }

    public MF super$3$MF(Closure closure, Class type, List list)
    {
        return super.MF(closure, type, list);
    }

    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode, String text, Object extra)
    {
        return super.MRequiredApp(name, value, mode, text, extra);
    }

    public MRequiredApp super$3$MRequiredApp(String name, Object value, RequiringMode mode)
    {
        return super.MRequiredApp(name, value, mode);
    }

    public GMessage super$3$GMessage(Map map)
    {
        return super.GMessage(map);
    }

    public GFloat super$3$GFloat(Map map)
    {
        return super.GFloat(map);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List list, Object extra)
    {
        return super.MVirtualResourceGroup(name, list, extra);
    }

    public GString super$3$GString(Map map)
    {
        return super.GString(map);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value, Object extra)
    {
        super.addResourcePropertyConstraint(group, property, value, extra);
    }

    public ArrayList super$3$__getReqApps()
    {
        return super.__getReqApps();
    }

    public SolverVariable super$3$SolverVariable()
    {
        return super.SolverVariable();
    }

    public String super$3$toString()
    {
        return super.toString();
    }

    public GCombo super$3$GCombo(Map map)
    {
        return super.GCombo(map);
    }

    public GLink super$3$GLink(Map map)
    {
        return super.GLink(map);
    }

    /**
     * Forwards to the superclass's own dispatch, numbered 2, which this class's this$dist$invoke$3
     * does not call.
     */
    public Object super$3$this$dist$invoke$2(String method, Object args)
    {
        return super.this$dist$invoke$2(method, args);
    }

    public String super$3$getInstanceLabel()
    {
        return super.getInstanceLabel();
    }

    public MF super$3$MF(Closure closure, Class type)
    {
        return super.MF(closure, type);
    }

    public GInteger super$3$GInteger(Map map)
    {
        return super.GInteger(map);
    }

    public Object super$3$this$dist$get$2(String property)
    {
        return super.this$dist$get$2(property);
    }

    public void super$3$this$dist$set$2(String property, Object newValue)
    {
        super.this$dist$set$2(property, newValue);
    }

    public void super$3$addResourcePropertyConstraint(MVirtualResourceGroup group, String property, Object value)
    {
        super.addResourcePropertyConstraint(group, property, value);
    }

    public MVirtualResourceGroup super$3$MVirtualResourceGroup(Object name, List list)
    {
        return super.MVirtualResourceGroup(name, list);
    }

    public MetaClass super$2$getMetaClass()
    {
        return super.getMetaClass();
    }

    /**
     * finalize declares Throwable. rethrow$ passes it on unchanged instead of wrapping it.
     */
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

    public void super$1$notifyAll()
    {
        super.notifyAll();
    }

    /**
     * Lets a Throwable through the methods above, which declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is erased and never checked, so the same Throwable object is thrown.
        // Because T is inferred as RuntimeException at each call, callers need no throws clause.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // rethrow$(thrown).
        throw (T) thrown;
    }
}
