package com.calmeren.annapurna.business.domain.res.service

/**
 * The service list and the vertical list are both bare JSON arrays of this shape.
 */
class ServiceRes : ArrayList<ServiceResItem>()
