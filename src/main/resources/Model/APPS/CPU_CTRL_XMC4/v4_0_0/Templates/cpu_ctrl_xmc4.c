/*
 * CPU_CTRL_XMC4 APP: splits the NVIC priority bits between preempt priority and subpriority.
 */
#include "cpu_ctrl_xmc4.h"

void CPU_CTRL_XMC4_Init(const CPU_CTRL_XMC4_t *const handle)
{
  NVIC_SetPriorityGrouping(handle->priority_grouping);
}
