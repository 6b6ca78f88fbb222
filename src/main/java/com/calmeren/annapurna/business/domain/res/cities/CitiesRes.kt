package com.calmeren.annapurna.business.domain.res.cities

/**
 * The city list is a bare JSON array.
 */
class CitiesRes : ArrayList<CitiesResItem>()
