/*
 * Validates text-field input by requiring the whole text to match a regular expression compiled
 * once at construction.
 */
package com.cyrotec.app.mass.user.util;

import com.cyrotec.app.plugin.common.view.MaterialEditText;

import java.util.regex.Pattern;

public class RegexpValidator extends MaterialEditText.METValidator {
    
    private Pattern pattern;
    
    public RegexpValidator(String errorMessage, String pattern) {
        super(errorMessage);
        this.pattern = Pattern.compile(pattern);
    }
    
    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        // The isEmpty flag is ignored, so empty text passes only if the pattern matches an empty
        // string.
        return pattern.matcher(text).matches();
    }
}
