/*
 * Immutable Jackson-mapped DTOs describing HBase table configuration: a master_data list of
 * tables, each with a column family and its columns. Jackson builds each object through its Lombok
 * builder, and null fields are omitted when writing JSON.
 */
package draberen.dtos.query_request;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import lombok.Builder;
import lombok.Value;

import java.util.List;

public interface HBaseConfigDTOs {

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = HBaseTableConfig.HBaseTableConfigBuilder.class)
  class HBaseTableConfig {
    /**
     * Only this field has a renamed JSON key; the others use their Java names.
     */
    @JsonProperty("master_data")
    List<HBaseTableConfigDetails> masterData;

    /**
     * The empty prefix matches Lombok's builder methods, which are named exactly like the fields.
     */
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class HBaseTableConfigBuilder {}
  }

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = HBaseTableConfigDetails.HBaseTableConfigDetailsBuilder.class)
  class HBaseTableConfigDetails {
    String tableName;
    String colFamily;
    List<Columns> columns;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class HBaseTableConfigDetailsBuilder {}
  }

  @Value
  @Builder
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = Columns.ColumnsBuilder.class)
  class Columns {
    String colName;
    String colType;
    /**
     * Pins the JSON name, which would otherwise be read from the boolean getter as primaryKey; if
     * absent, it defaults to false.
     */
    @JsonProperty("isPrimaryKey")
    boolean isPrimaryKey;

    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class ColumnsBuilder {}
  }
}
