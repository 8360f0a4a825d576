package com.live.flighttracker.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a comma separated file from the app's assets: one String[] of cells per non-empty line
 * (no quoting; every line is data, there is no header line).
 */
public class CSVReader {

    private final Context context;
    private final String fileName;

    public CSVReader(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public List<String[]> readCSV() throws IOException {
        List<String[]> rows = new ArrayList<>();

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().isEmpty())
                    continue;

                // -1 keeps empty cells at the end of a line, so every row has all its columns
                String[] cells = line.split(",", -1);
                for (int i = 0; i < cells.length; i++)
                    cells[i] = cells[i].trim();

                rows.add(cells);
            }
        }

        return rows;
    }
}
