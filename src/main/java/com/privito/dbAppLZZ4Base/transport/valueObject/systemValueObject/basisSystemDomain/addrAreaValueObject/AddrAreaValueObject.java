/*
 * A serializable holder for the whole address hierarchy, with provinces, cities, counties, towns
 * and villages each kept as one flat list. Every lookup below a province scans its list and
 * returns a new list of the entries whose parent id equals the argument. A caller therefore
 * descends one level per call by passing the chosen parent's id. getAllAreas runs all five lookups
 * at once and keys the results by level name.
 */
package com.privito.dbAppLZZ4Base.transport.valueObject.systemValueObject.basisSystemDomain.addrAreaValueObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class AddrAreaValueObject
	implements Serializable
{
    /**
     * The lists start empty, so lookups return empty results before any setter runs. The setters
     * store the given collection itself, and a null one makes the matching lookup throw.
     */
    private Collection<ProvinceValueObject> provinces = new ArrayList<ProvinceValueObject>();
    private Collection<CityValueObject> cities = new ArrayList<CityValueObject>();
    private Collection<CountyValueObject> countis = new ArrayList<CountyValueObject>();
    private Collection<TownValueObject> towns = new ArrayList<TownValueObject>();
    private Collection<VillageValueObject> villages = new ArrayList<VillageValueObject>();

    public void setProvinces(Collection<ProvinceValueObject> provinces)
    {
	this.provinces = provinces;
    }

    public void setCities(Collection<CityValueObject> cities)
    {
	this.cities = cities;
    }

    public void setCountis(Collection<CountyValueObject> countis)
    {
	this.countis = countis;
    }

    public void setTowns(Collection<TownValueObject> towns)
    {
	this.towns = towns;
    }

    public void setVillages(Collection<VillageValueObject> villages)
    {
	this.villages = villages;
    }

    public Collection<ProvinceValueObject> getProvinces()
    {
	return provinces;
    }

    public Collection<CityValueObject> getCities(Integer provinceId)
    {
	Collection<CityValueObject> result = new ArrayList<CityValueObject>();
	for (CityValueObject city : cities) {
	    // Uses equals rather than ==, so two Integers of 200 match even when they are separate
	    // objects. A null argument matches nothing, but an entry with a null province id throws
	    // NullPointerException.
	    if (city.getProvinceId().equals(provinceId)) {
		result.add(city);
	    }
	}
	return result;
    }

    public Collection<CountyValueObject> getCounties(Integer cityId)
    {
	Collection<CountyValueObject> result = new ArrayList<CountyValueObject>();
	for (CountyValueObject county : countis) {
	    if (county.getCityId().equals(cityId)) {
		result.add(county);
	    }
	}
	return result;
    }

    public Collection<TownValueObject> getTowns(Integer countyId)
    {
	Collection<TownValueObject> result = new ArrayList<TownValueObject>();
	for (TownValueObject town : towns) {
	    if (town.getCountyId().equals(countyId)) {
		result.add(town);
	    }
	}
	return result;
    }

    public Collection<VillageValueObject> getVillages(Integer townId)
    {
	Collection<VillageValueObject> result = new ArrayList<VillageValueObject>();
	for (VillageValueObject village : villages) {
	    if (village.getTownId().equals(townId)) {
		result.add(village);
	    }
	}
	return result;
    }

    /**
     * Each id filters only its own level, and the ids are not checked against one another. For
     * example, a cityId outside provinceId's cities still returns that city's counties.
     */
    public Map<String, Collection> getAllAreas(Integer provinceId, Integer cityId,
	    Integer countyId, Integer townId)
    {
	Map<String, Collection> result = new HashMap<String, Collection>();
	// Provinces are returned as the stored collection, not filtered or copied, unlike the four new
	// lists below.
	result.put("province", getProvinces());
	result.put("city", getCities(provinceId));
	result.put("county", getCounties(cityId));
	result.put("town", getTowns(countyId));
	result.put("village", getVillages(townId));
	return result;
    }
}
