/*
 * Extends TestableEntity with show_score5 as a double, plus show_star5 and assessment_num as ints.
 */
package com.cyrotec.app.mass.user.apiEntity;

public class CreditEntity extends TestableEntity{
    public double  show_score5;
    public int show_star5;
    public int assessment_num;
}
