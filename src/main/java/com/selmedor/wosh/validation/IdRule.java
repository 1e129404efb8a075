package com.selmedor.wosh.validation;

import com.mobsandgeeks.saripaar.AnnotationRule;

/**
 * Checks @Id fields: a resident ID number, 15 digits, or 17 digits then a digit or X.
 */
public class IdRule extends AnnotationRule<Id, String> {

    protected IdRule(final Id id) {
        super(id);
    }

    @Override
    public boolean isValid(final String data) {
        return data != null && data.matches("\\d{15}|\\d{17}[\\dX]");
    }
}
