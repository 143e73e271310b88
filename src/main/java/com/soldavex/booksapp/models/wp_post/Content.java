/*
 * Gson holder for a post's content; rendered is the post body as HTML.
 */
package com.soldavex.booksapp.models.wp_post;

public class Content {
    private String rendered;

    public String getRendered() {
        return rendered;
    }
}
