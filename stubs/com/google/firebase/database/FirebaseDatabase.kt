// Stand-in for Firebase Realtime Database (not served by any registry reachable here): a small
// working replacement that reads its JSON tree from the file named by the system property
// "hazard.database.file". It holds no data of its own.
package com.google.firebase.database

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

class FirebaseDatabase private constructor() {
    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    companion object {
        const val TREE_FILE_PROPERTY = "hazard.database.file"

        @JvmStatic
        fun getInstance(): FirebaseDatabase = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {
    fun child(pathString: String): DatabaseReference =
        DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    /** Succeeds with the node at this path (null where there is none); fails when the tree can't be had. */
    fun get(): Task<DataSnapshot> = try {
        // Rereads the file on each call and completes at once, unlike the real asynchronous server
        // fetch.
        val treeFile = System.getProperty(FirebaseDatabase.TREE_FILE_PROPERTY)
            ?: throw DatabaseException("No database tree is set (${FirebaseDatabase.TREE_FILE_PROPERTY})")
        var node: JsonElement? = JsonParser.parseString(File(treeFile).readText())
        path.forEach { key -> node = (node as? JsonObject)?.get(key) }
        Tasks.forResult(DataSnapshot(node))
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

class DataSnapshot internal constructor(private val node: JsonElement?) {
    fun <T> getValue(valueType: Class<T>): T? = Gson().fromJson(node, valueType)
}

class DatabaseException(message: String) : RuntimeException(message)
