/*
 * Stand-in for the host IDE's APP API: a constraint of the host's resource solver, with nothing in it here.
 */
package ifx.davex.app.manifest;

public class SolverConstraint
{
}
