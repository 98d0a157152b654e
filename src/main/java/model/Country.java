/*
 * Plain data holder for one row. It is Serializable, so a whole row can travel in an Intent extra,
 * as the "details" extra read in the browse tests does. Several setters write to fields with other
 * names, so the setter that is called decides which field gets filled.
 */
package model;

import java.io.Serializable;

/**
 * One row of any list the app shows: a country, a state, an invention or a saved score. The
 * database fills it through the setters; the screens read the fields.
 */
public class Country implements Serializable {
    public String name;
    public String label;
    public String capital;
    public String extra;
    public String imageName;
    /**
     * The field is boxed, so a row without a score keeps null instead of zero.
     */
    public Integer score;
    public String government;
    public String prime;
    public String callingCode;
    public String continent;
    public String currency;
    public String language;
    public String area;
    public String density;
    public String population;
    public String domain;
    public String invention;
    public String officialName;
    public String timeZone;
    public String fact;

    public void setCountry(String name) {
        this.name = name;
    }

    /**
     * The value goes to label, not to name.
     */
    public void setCountryHin(String label) {
        this.label = label;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    /**
     * The value goes to extra.
     */
    public void setCapitalHin(String extra) {
        this.extra = extra;
    }

    /**
     * The value goes to imageName, which the screens look up as a drawable resource name.
     */
    public void setFlag(String imageName) {
        this.imageName = imageName;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    /**
     * The value goes to government.
     */
    public void setHead(String government) {
        this.government = government;
    }

    public void setPrime(String prime) {
        this.prime = prime;
    }

    /**
     * The value goes to callingCode.
     */
    public void setCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setPopulation(String population) {
        this.population = population;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setInvention(String invention) {
        this.invention = invention;
    }
}
