package com.soldavex.booksapp.models.firebase;

/**
 * A small surah topic, named by its key in the database
 */
public class BishoyVittikQuranTopicModel {
    public String topicName;

    public BishoyVittikQuranTopicModel() {
    }

    public BishoyVittikQuranTopicModel(String topicName) {
        this.topicName = topicName;
    }
}
