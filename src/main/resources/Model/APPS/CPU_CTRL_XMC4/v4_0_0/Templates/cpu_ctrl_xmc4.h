/*
 * CPU_CTRL_XMC4 APP: splits the NVIC priority bits between preempt priority and subpriority.
 */
#ifndef CPU_CTRL_XMC4_H
#define CPU_CTRL_XMC4_H

#include <stdint.h>
#include "cpu_ctrl_xmc4_conf.h"

/* Configuration of an instance of the APP. */
typedef struct CPU_CTRL_XMC4
{
  uint32_t priority_grouping; /* PRIGROUP: 7 - the number of preempt priority bits */
} CPU_CTRL_XMC4_t;

/* Applies the instance's split of the priority bits to the NVIC. */
void CPU_CTRL_XMC4_Init(const CPU_CTRL_XMC4_t *const handle);

#include "cpu_ctrl_xmc4_extern.h"

#endif
