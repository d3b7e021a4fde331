/*
 * Keeps string settings in a Hashtable and mirrors them in record 1 of an RMS store. The
 * constructor reads that record once, put and remove change only memory, and saveRecords (or
 * putAndSave) rewrites the record. The record holds an int count followed by that many UTF
 * key/value pairs, so {"a":"b"} takes 4 + 3 + 3 = 10 bytes.
 */
package com.rennolix.jbf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.microedition.rms.RecordStore;

/**
 * Key/value settings kept in one record of the RMS record store of the
 * given name.
 */
public class JBRecordStore {
	private final String name;
	private final Hashtable values = new Hashtable();

	public JBRecordStore(String name) {
		this.name = name;
		try {
			RecordStore store = RecordStore.openRecordStore(name, true);
			if (store.getNumRecords() > 0) {
				// Record 1 is the ID RMS gives the first record added, and saveRecords adds that
				// record when the store is empty.
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				for (int count = in.readInt(); count > 0; count--) {
					values.put(in.readUTF(), in.readUTF());
				}
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String get(String key) {
		return (String) values.get(key);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public void putAndSave(String key, String value) {
		put(key, value);
		saveRecords();
	}

	public synchronized void saveRecords() {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(values.size());
			for (Enumeration e = values.keys(); e.hasMoreElements();) {
				String key = (String) e.nextElement();
				out.writeUTF(key);
				out.writeUTF((String) values.get(key));
			}
			// Everything is serialised before the store is opened, so a failed writeUTF leaves the
			// stored record as it was. One cause is a string over 65535 encoded bytes.
			byte[] data = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore(name, true);
			try {
				if (store.getNumRecords() > 0) {
					store.setRecord(1, data, 0, data.length);
				} else {
					store.addRecord(data, 0, data.length);
				}
			} finally {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
