package com.soldavex.booksapp.models.wp_post;

/**
 * A post of the WordPress REST API
 */
public class WpPostDataResponseModelDTO {
    private Content content;

    public Content getContent() {
        return content;
    }
}
